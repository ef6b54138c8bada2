/*
 * Wires the add-institution contact fragment from an ActivityComponent supplied through Builder.
 * initialize() adapts the component's recipients DAO and main scheduler into providers, builds the
 * interactor provider on top of the DAO provider, and wraps the presenter factory in DoubleCheck.
 * inject() then gives the fragment that presenter and the component's analytics client.
 */
package com.qualarel.kingspay.view.addinstitution.contact;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractor;
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractorFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DaggerAddInstitutionContactComponent implements AddInstitutionContactFragment.AddInstitutionContactComponent {
  private Provider<RecipientsDaos> recipientsDaosProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<AddInstitutionInteractor> interactorProvider;

  /**
   * DoubleCheck-wrapped, so every fragment injected by this component gets the same presenter
   * instance, built on the first inject().
   */
  private Provider<AddInstitutionContactPresenter> presenterProvider;

  /**
   * Kept for inject(), which asks it for the analytics client at each injection.
   */
  private ActivityComponent component;

  private DaggerAddInstitutionContactComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: recipientsDaosProvider must exist before the interactor and presenter factories
   * receive it, otherwise they would be handed null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.recipientsDaosProvider =
        new com.qualarel.kingspay.view.addinstitution.contact.DaggerAddInstitutionContactComponent.RecipientsDaosProvider(builder.component);
    this.schedulerProvider =
        new com.qualarel.kingspay.view.addinstitution.contact.DaggerAddInstitutionContactComponent.SchedulerProvider(builder.component);
    this.interactorProvider =
        AddInstitutionInteractorFactory.create(this.recipientsDaosProvider);
    this.presenterProvider =
        DoubleCheck.provider(AddInstitutionContactPresenter_Factory.create(recipientsDaosProvider, schedulerProvider, interactorProvider));
    this.component = builder.component;
  }

  @Override
  public void inject(AddInstitutionContactFragment object) {
    injectAddInstitutionContactFragment(object);
  }

  /**
   * Sets the presenter before the analytics client; the client is fetched from
   * component.amplitude() on each call, and a null result throws before that field is written.
   */
  private AddInstitutionContactFragment injectAddInstitutionContactFragment(AddInstitutionContactFragment instance) {
    AddInstitutionContactFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    AddInstitutionContactFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(
        component.amplitude(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActivityComponent component;

    private Builder() {
    }

    /**
     * Only the component is required; build() throws IllegalStateException if setComponent() was
     * never called.
     */
    public AddInstitutionContactFragment.AddInstitutionContactComponent build() {
      if (component == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddInstitutionContactComponent(this);
    }

    /**
     * Accepts a module only to reject null; the value is discarded and has no effect on the built
     * component.
     */
    @Deprecated
    public Builder setDeprecatedModule(FragmentModule fragmentModule) {
        Preconditions.checkNotNull(fragmentModule);
        return this;
    }

    public Builder setComponent(ActivityComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Defers to component.recipientsDaos() at each get(), null-checked, instead of holding a
   * resolved DAO.
   */
  private static class RecipientsDaosProvider implements Provider<RecipientsDaos> {
    private final ActivityComponent component;

    RecipientsDaosProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public RecipientsDaos get() {
      return Preconditions.checkNotNull(
          component.recipientsDaos(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies component.mainScheduler(), not the IO scheduler, each time the presenter factory asks
   * for one.
   */
  private static class SchedulerProvider implements Provider<Scheduler> {
    private final ActivityComponent component;

    SchedulerProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          component.mainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
