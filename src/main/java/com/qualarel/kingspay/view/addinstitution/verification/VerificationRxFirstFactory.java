/*
 * Supplies the select-document-type adapter for the verification component. Each get takes a
 * delegate from helperProvider and hands it to the fragment module's
 * provideSelectDocumentTypeAdapter. The component wraps this factory in DoubleCheck, so in
 * practice the adapter and its delegate are created once per component.
 */
package com.qualarel.kingspay.view.addinstitution.verification;

import com.qualarel.kingspay.tools.rx.ManagersConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the select-document-type adapter from a DocumentTypeDelegate. A null from the module method
 * throws instead of being returned.
 */
public final class VerificationRxFirstFactory implements Factory<ManagersConsumer> {
  private final AddInstitutionVerificationFragment.VerificationFragmentModule fragmentModule;

  private final Provider<DocumentTypeDelegate> helperProvider;

  public VerificationRxFirstFactory(
      AddInstitutionVerificationFragment.VerificationFragmentModule fragmentModule,
      Provider<DocumentTypeDelegate> helperProvider) {
    this.fragmentModule = fragmentModule;
    this.helperProvider = helperProvider;
  }

  @Override
  public ManagersConsumer get() {
    // The delegate is fetched on every call; with the singleton provider wired in, two direct gets
    // would build two adapters around two different delegates.
    return Preconditions.checkNotNull(
        fragmentModule.provideSelectDocumentTypeAdapter(helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component, equivalent to the constructor.
   */
  public static Factory<ManagersConsumer> create(
      AddInstitutionVerificationFragment.VerificationFragmentModule fragmentModule,
      Provider<DocumentTypeDelegate> helperProvider) {
    return new VerificationRxFirstFactory(fragmentModule, helperProvider);
  }
}
