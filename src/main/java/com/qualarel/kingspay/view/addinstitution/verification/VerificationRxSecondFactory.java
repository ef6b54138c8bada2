/*
 * Supplies the upload-document adapter for the verification component. Each get takes an
 * UploadDocumentDelegate from secondHelperProvider and passes it to the fragment module's
 * provideUploadDocumentAdapter. The component caches the result with DoubleCheck, so the adapter
 * is built once per component, on first request.
 */
package com.qualarel.kingspay.view.addinstitution.verification;

import com.qualarel.kingspay.tools.rx.ManagersConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Counterpart of the first factory for the upload-document adapter, built from a
 * UploadDocumentDelegate.
 */
public final class VerificationRxSecondFactory implements Factory<ManagersConsumer> {
  private final AddInstitutionVerificationFragment.VerificationFragmentModule fragmentModule;

  private final Provider<UploadDocumentDelegate> secondHelperProvider;

  public VerificationRxSecondFactory(
      AddInstitutionVerificationFragment.VerificationFragmentModule fragmentModule,
      Provider<UploadDocumentDelegate> secondHelperProvider) {
    this.fragmentModule = fragmentModule;
    this.secondHelperProvider = secondHelperProvider;
  }

  @Override
  public ManagersConsumer get() {
    // A new delegate is requested on every call, so caching relies entirely on the caller; a null
    // adapter from the module throws.
    return Preconditions.checkNotNull(
        fragmentModule.provideUploadDocumentAdapter(secondHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component, equivalent to the constructor.
   */
  public static Factory<ManagersConsumer> create(
      AddInstitutionVerificationFragment.VerificationFragmentModule fragmentModule,
      Provider<UploadDocumentDelegate> secondHelperProvider) {
    return new VerificationRxSecondFactory(fragmentModule, secondHelperProvider);
  }
}
