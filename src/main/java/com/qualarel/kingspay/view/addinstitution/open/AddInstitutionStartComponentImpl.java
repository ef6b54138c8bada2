/*
 * Builds the dependencies for the start screen of adding an institution and injects them into
 * AddInstitutionStartFragment. initialize wraps the parent ActivityComponent in small providers
 * for the recipients DAOs and the main scheduler, passes them to the interactor and presenter
 * factories, and wraps the presenter factory in DoubleCheck so this component keeps one presenter.
 * inject then gives that presenter to the fragment, together with the parent's amplitude client.
 * The builder must get a parent component before build is called, or build throws.
 */
package com.qualarel.kingspay.view.addinstitution.open;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractor;
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractorFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class AddInstitutionStartComponentImpl implements AddInstitutionStartFragment.StartComponent {
  private Provider<RecipientsDaos> recipientsDaosProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<AddInstitutionInteractor> interactorProvider;

  /**
   * DoubleCheck caches the result, so the first inject builds the presenter and pulls the DAOs,
   * scheduler and interactor at that moment; later injects through this component reuse that same
   * instance.
   */
  private Provider<AddInstitutionStartPresenter> addInstitutionStartPresenterProvider;

  /**
   * Kept so the amplitude client is asked of the parent at each injection instead of being
   * captured when the component is built.
   */
  private ActivityComponent activityComponent;

  private AddInstitutionStartComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  private void initialize(final Builder builder) {

    // These wrappers only hold the parent and call it on every get, so nothing is read from the
    // parent until the presenter is first requested.
    this.recipientsDaosProvider = new RecipientsDaosProvider(builder.component);

    this.schedulerProvider = new SchedulerProvider(builder.component);

    // The interactor and the presenter share this one recipientsDaosProvider, so both resolve DAOs
    // through the parent's recipientsDaos method.
    this.interactorProvider =
        AddInstitutionInteractorFactory.create(recipientsDaosProvider);

    this.addInstitutionStartPresenterProvider =
        DoubleCheck.provider(
            AddInstitutionStartPresenterFactory.create(
                recipientsDaosProvider, 
                schedulerProvider, 
                interactorProvider));
    this.activityComponent = builder.component;
  }


  private AddInstitutionStartFragment injectAddInstitutionStartFragment(AddInstitutionStartFragment instance) {
    // The presenter is set first, then the amplitude client; if activityComponent.amplitude()
    // returns null, checkNotNull throws NullPointerException with the message below and the
    // analytics field stays unset.
    AddInstitutionStartFragmentInjector.injectPresenter(instance, addInstitutionStartPresenterProvider.get());
    AddInstitutionStartFragmentInjector.injectAmplitude(instance, Preconditions.checkNotNull(
        activityComponent.amplitude(), 
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(AddInstitutionStartFragment addInstitutionStartFragment) {
    injectAddInstitutionStartFragment(addInstitutionStartFragment);
  }

  public static final class Builder {
    private ActivityComponent component;

    private Builder() {
    }

    
    @Deprecated
    public Builder module(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder component(ActivityComponent activityComponent) {
      this.component = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * The parent component is the only required input; calling build without component(...) fails
     * with an IllegalStateException that names ActivityComponent.
     */
    public AddInstitutionStartFragment.StartComponent build() {
      if (component == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new AddInstitutionStartComponentImpl(this);
    }
  }

  private static class RecipientsDaosProvider implements Provider<RecipientsDaos> {
    private final ActivityComponent component;

    RecipientsDaosProvider(ActivityComponent component) {
      this.component = component;
    }

    /**
     * Calls the parent on every get without caching; a null result throws NullPointerException
     * instead of being returned.
     */
    @Override
    public RecipientsDaos get() {
      return Preconditions.checkNotNull(component.recipientsDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulerProvider implements Provider<Scheduler> {
    private final ActivityComponent component;

    SchedulerProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(component.mainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
