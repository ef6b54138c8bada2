/*
 * Builds the presenter for the Interswitch add-card post-transaction dialog. It combines card and
 * payment DAOs and the main scheduler, all taken from a parent ActivityComponent, with the card
 * data, save-card flag and payment service read from the dialog's Arguments. The presenter is
 * scoped, so presenter() returns the same object for the life of this component. inject sets
 * nothing, so the fragment has to pull its presenter through presenter().
 */
package com.qualarel.kingspay.view.payment.addcard;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dao.CardDaos;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.model.CardDataToSave;
import com.qualarel.kingspay.model.PaymentService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DaggerAddCardInterswitchPostTransactionComponent implements AddCardInterswitchPostTransactionDialogFragment.Component {
  private Provider<CardDaos> cardDaosProvider;

  private Provider<PaymentsDao> paymentsDaoProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * This field, the save-card flag and the payment service below come from the Arguments object
   * given to setArguments, not from the parent component.
   */
  private Provider<CardDataToSave> cardDataProvider;

  private Provider<Boolean> saveCardProvider;

  private Provider<PaymentService> paymentServiceProvider;

  private Provider<AddCardInterswitchPostTransactionPresenter> presenterProvider;

  private DaggerAddCardInterswitchPostTransactionComponent(Builder builder) {  initialize(builder);}

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.cardDaosProvider = new CardDaosProvider(builder.component);
    this.paymentsDaoProvider = new PaymentsDaoProvider(builder.component);
    this.schedulerProvider = new SchedulerProvider(builder.component);
    this.cardDataProvider = PostTransactionCardDataToSaveFactory.create(builder.fragmentModule);
    this.saveCardProvider = PostTransactionBooleanFactory.create(builder.fragmentModule);
    this.paymentServiceProvider =
    		PostTransactionPaymentServiceFactory.create(builder.fragmentModule);
    // DoubleCheck builds the presenter on the first presenter() call and caches it. The six
    // providers must be passed in the factory's parameter order.
    this.presenterProvider = DoubleCheck.provider(
    		AddCardInterswitchPostTransactionPresenterFactory.create(
    		cardDaosProvider, paymentsDaoProvider, schedulerProvider, cardDataProvider,
    		saveCardProvider, paymentServiceProvider));
  }

  @Override
  public AddCardInterswitchPostTransactionPresenter presenter() {
    return presenterProvider.get();
  }

  /**
   * Empty body: no fields of the fragment are filled, and the presenter is only reachable through
   * presenter().
   */
  @Override
  public void inject(AddCardInterswitchPostTransactionDialogFragment fragment) {
  }

  public static final class Builder {
    private AddCardInterswitchPostTransactionDialogFragment.Arguments fragmentModule;

    private ActivityComponent component;

    private Builder() {  }

    /**
     * Arguments are checked before the parent component, so if both are missing the message names
     * the Arguments class.
     */
    public AddCardInterswitchPostTransactionDialogFragment.Component build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(
        		AddCardInterswitchPostTransactionDialogFragment.Arguments.class.getCanonicalName()
        		+ " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName()
        		+ " must be set");
      }
      return new DaggerAddCardInterswitchPostTransactionComponent(this);
    }

    public Builder setComponent(ActivityComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Only null-checks its argument and does not store it, so calling this alone still leaves
     * build() failing until setArguments is called.
     */
    @Deprecated
    public Builder setFragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder setArguments(
        AddCardInterswitchPostTransactionDialogFragment.Arguments fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }

  /**
   * This provider and the two below it hold the parent component and ask it again on every get(),
   * rejecting a null result with NullPointerException.
   */
  private static class PaymentsDaoProvider implements Provider<PaymentsDao> {
    private final ActivityComponent component;

    PaymentsDaoProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public PaymentsDao get() {
      return Preconditions.checkNotNull(component.paymentsDao(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CardDaosProvider implements Provider<CardDaos> {
    private final ActivityComponent component;

    CardDaosProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public CardDaos get() {
      return Preconditions.checkNotNull(component.cardDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulerProvider implements Provider<Scheduler> {
    private final ActivityComponent component;

    SchedulerProvider(ActivityComponent component) {
      this.component = component;
    }

    /**
     * Uses the parent's main scheduler, so presenter work is delivered on the thread that
     * scheduler targets.
     */
    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(component.mainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
