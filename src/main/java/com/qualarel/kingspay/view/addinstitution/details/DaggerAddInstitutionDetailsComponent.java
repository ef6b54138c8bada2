/*
 * Supplies an AddInstitutionDetailsFragment with a presenter and an analytics client drawn from a
 * parent ActivityComponent. Builder.build() demands that component. initialize() turns its
 * recipients DAO and main scheduler into providers that feed the interactor factory and a
 * DoubleCheck-wrapped presenter factory. inject() then writes the results into the fragment.
 */
package com.qualarel.kingspay.view.addinstitution.details;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractor;
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractorFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DaggerAddInstitutionDetailsComponent implements AddInstitutionDetailsFragment.Component {

  private Provider<RecipientsDaos> recipientsDaosProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<AddInstitutionInteractor> interactorProvider;

  /**
   * Cached through DoubleCheck: the first inject() constructs the presenter, and later injections
   * from this component reuse it.
   */
  private Provider<AddInstitutionDetailsPresenter> presenterProvider;

  private ActivityComponent component;

  private DaggerAddInstitutionDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The DAO provider is created before the interactor and presenter factories because both take it
   * as an argument when they are created.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.recipientsDaosProvider = new RecipientsDaosProvider(builder.component);
    this.schedulerProvider = new SchedulerProvider(builder.component);
    this.interactorProvider = AddInstitutionInteractorFactory.create(this.recipientsDaosProvider);
    this.presenterProvider =
        DoubleCheck.provider(AddInstitutionDetailsPresenter_Factory.create(recipientsDaosProvider, schedulerProvider, interactorProvider));
    this.component = builder.component;
  }

  @Override
  public void inject(AddInstitutionDetailsFragment object) {
    injectAddInstitutionDetailsFragment(object);
  }

  /**
   * The analytics client is read from component.amplitude() each time and checked for null; a null
   * there throws after the presenter has already been set.
   */
  @SuppressWarnings("unchecked")
  private AddInstitutionDetailsFragment injectAddInstitutionDetailsFragment(AddInstitutionDetailsFragment instance) {
    AddInstitutionDetailsFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    AddInstitutionDetailsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(
        component.amplitude(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActivityComponent component;

    private Builder() {
    }

    public AddInstitutionDetailsFragment.Component build() {
      if (component == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddInstitutionDetailsComponent(this);
    }

    /**
     * Null-checks and then ignores the module, returning the builder unchanged.
     */
    @Deprecated
    public Builder setDeprecatedModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Replaces any earlier component; a null argument throws immediately rather than at build().
     */
    public Builder setComponent(ActivityComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Reads component.recipientsDaos() on every get() and throws if it is null.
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
   * Only the presenter factory receives this provider, which returns the parent's mainScheduler()
   * on each get().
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
