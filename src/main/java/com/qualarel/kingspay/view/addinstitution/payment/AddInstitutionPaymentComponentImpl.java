/*
 * Builds the dependencies for the payment step of adding an institution and injects the presenter
 * into AddInstitutionPaymentFragment. initialize wraps the parent ActivityComponent in providers
 * for the recipients DAOs, the banks DAOs and the main scheduler, builds the interactor from the
 * recipients provider, and caches the presenter in DoubleCheck. inject only sets the presenter;
 * unlike the start screen, nothing else is read from the parent at injection time. build requires
 * the parent component.
 */
package com.qualarel.kingspay.view.addinstitution.payment;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dao.BanksDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractor;
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractorFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class AddInstitutionPaymentComponentImpl implements AddInstitutionPaymentFragment.PaymentComponent {
  private Provider<RecipientsDaos> recipientsDaosProvider;

  private Provider<BanksDaos> banksDaosProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<AddInstitutionInteractor> interactorProvider;

  /**
   * Cached by DoubleCheck: the first inject creates the presenter and resolves all four
   * dependencies then, and every later inject through this component gets that same presenter.
   */
  private Provider<AddInstitutionPaymentPresenter> addInstitutionPaymentPresenterProvider;

  private AddInstitutionPaymentComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  private void initialize(final Builder builder) {

    // Each wrapper keeps a reference to builder.component and queries it lazily on get, so the
    // parent is not touched while the component is being built.
    this.recipientsDaosProvider = new RecipientsDaosProvider(builder.component);

    this.banksDaosProvider = new BanksDaosProvider(builder.component);

    this.schedulerProvider = new SchedulerProvider(builder.component);

    // Assigned after recipientsDaosProvider because the factory receives that provider object; in
    // the reverse order the field would still be null when it was passed.
    this.interactorProvider =
        AddInstitutionInteractorFactory.create(recipientsDaosProvider);

    // The factory's arguments follow the presenter constructor's order: recipients DAOs, banks
    // DAOs, scheduler, interactor.
    this.addInstitutionPaymentPresenterProvider =
        DoubleCheck.provider(
            AddInstitutionPaymentPresenterFactory.create(
                recipientsDaosProvider, 
                banksDaosProvider, 
                schedulerProvider, 
                interactorProvider));
  }


  private AddInstitutionPaymentFragment injectAddInstitutionPaymentFragment(AddInstitutionPaymentFragment instance) {
    // The first call builds the presenter; any null returned by the parent surfaces here as a
    // NullPointerException from the wrapper providers.
    AddInstitutionPaymentFragmentInjector.injectPresenter(instance, addInstitutionPaymentPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AddInstitutionPaymentFragment addInstitutionPaymentFragment) {
    injectAddInstitutionPaymentFragment(addInstitutionPaymentFragment);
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
     * Without component(...) this throws IllegalStateException naming ActivityComponent, so a
     * half-built payment component can never be created.
     */
    public AddInstitutionPaymentFragment.PaymentComponent build() {
      if (component == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new AddInstitutionPaymentComponentImpl(this);
    }
  }

  private static class RecipientsDaosProvider implements Provider<RecipientsDaos> {
    private final ActivityComponent component;

    RecipientsDaosProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public RecipientsDaos get() {
      return Preconditions.checkNotNull(component.recipientsDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads banksDaos from the parent on every get with no caching; a null result throws instead of
   * reaching the presenter.
   */
  private static class BanksDaosProvider implements Provider<BanksDaos> {
    private final ActivityComponent component;

    BanksDaosProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public BanksDaos get() {
      return Preconditions.checkNotNull(component.banksDaos(), "Cannot return null from a non-@Nullable component method");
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
