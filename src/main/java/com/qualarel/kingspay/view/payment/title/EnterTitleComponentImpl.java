/*
 * Builds the object graph for EnterTitleFragment. The Builder collects a PaymentComponent, a
 * PaymentViewFactory and an EnterTitleModule, and build() will not continue until all three are
 * set. initialize() turns each of these into a Provider, most of which forward to PaymentComponent
 * getters. It passes those providers to EnterTitlePresenterFactory and wraps the result so that
 * this component keeps one presenter. inject() then writes Picasso, that presenter and the
 * Amplitude client into the fragment through EnterTitleFragmentInjector.
 */
package com.qualarel.kingspay.view.payment.title;

import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.view.payment.AmountFactory;
import com.qualarel.kingspay.view.payment.PaymentComponent;
import com.qualarel.kingspay.view.payment.PaymentViewFactory;
import com.qualarel.kingspay.view.payment.StringResources;
import com.qualarel.kingspay.view.payment.StringResourcesFactory;
import com.qualarel.kingspay.view.payment.amount.AmountFormatter;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class EnterTitleComponentImpl implements EnterTitleFragment.EnterTitleComponent {
  /**
   * This and the other dao and scheduler providers ask paymentComponent again on every get(); only
   * presenterProvider caches its value.
   */
  private Provider<PaymentsDao> paymentsDaoProvider;

  private Provider<CurrencyDaos> currencyDaosProvider;

  private Provider<AmountFormatter> amountProvider;

  /**
   * Supplies the StringResources that StringResourcesFactory makes from the PaymentViewFactory.
   */
  private Provider<StringResources> paymentProvider;

  /**
   * Supplies the String that ProvideTitleFactory reads from the EnterTitleModule through
   * getPaymentId().
   */
  private Provider<String> titleProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<TitleFormatter> formatterProvider;

  private Provider<RecipientsDaos> recipientsDaosProvider;

  /**
   * Wrapped by DoubleCheck in initialize, so the first get() builds an EnterTitlePresenter and
   * every later get() on this component returns that same one.
   */
  private Provider<EnterTitlePresenter> presenterProvider;

  /**
   * Kept for inject(), which reads Picasso and Amplitude from it directly rather than through a
   * Provider.
   */
  private PaymentComponent paymentComponent;

  private EnterTitleComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are built in dependency order: all eight inputs must exist before
   * EnterTitlePresenterFactory.create runs, because the factory stores them and reads each one
   * only when the presenter is first requested.
   */
  private void initialize(final Builder builder) {
    this.paymentComponent = builder.paymentComponent;
    this.paymentsDaoProvider = new PaymentsDaoProvider(builder.paymentComponent);
    this.currencyDaosProvider = new CurrencyDaosProvider(builder.paymentComponent);
    this.amountProvider = AmountFactory.create(builder.paymentViewFactory);
    this.paymentProvider = StringResourcesFactory.create(builder.paymentViewFactory);
    this.titleProvider = ProvideTitleFactory.create(builder.enterTitleModule);
    this.schedulerProvider = new RxSchedulerProvider(builder.paymentComponent);
    this.formatterProvider = ProvideFormatterFactory.create(builder.enterTitleModule);
    this.recipientsDaosProvider = new RecipientsDaosProvider(builder.paymentComponent);
    // For example, if two fragments are injected through the same component, both get the same
    // presenter, and the PaymentComponent daos are read for it only on that first get().
    this.presenterProvider =
        DoubleCheck.provider(
            EnterTitlePresenterFactory.create(
                paymentsDaoProvider,
                currencyDaosProvider,
                amountProvider,
                paymentProvider,
                titleProvider,
                schedulerProvider,
                formatterProvider,
                recipientsDaosProvider));
  }

  @Override
  public void inject(EnterTitleFragment fragment) {
    injectEnterTitleFragment(fragment);
  }

  /**
   * Sets the fields in a fixed order: Picasso, then the presenter, then Amplitude. A null Picasso
   * or Amplitude from the PaymentComponent throws NullPointerException with the given message, and
   * any field set before it stays set on the fragment.
   */
  private EnterTitleFragment injectEnterTitleFragment(EnterTitleFragment instance) {
    EnterTitleFragmentInjector.injectPicasso(instance, Preconditions.checkNotNull(paymentComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    EnterTitleFragmentInjector.injectPresenter(instance, presenterProvider.get());
    EnterTitleFragmentInjector.injectAmplitude(instance, Preconditions.checkNotNull(paymentComponent.amplitude(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Wraps PaymentComponent.recipientsDaos() as a Provider and throws NullPointerException on a
   * null result; the three classes below do the same for the main scheduler, the currency daos and
   * the payments dao.
   */
  private static class RecipientsDaosProvider implements Provider<RecipientsDaos> {
    private final PaymentComponent paymentComponent;

    RecipientsDaosProvider(PaymentComponent paymentComponent) {
      this.paymentComponent = paymentComponent;
    }

    @Override
    public RecipientsDaos get() {
      return Preconditions.checkNotNull(paymentComponent.recipientsDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gives the presenter the PaymentComponent's main scheduler.
   */
  private static class RxSchedulerProvider implements Provider<Scheduler> {
    private final PaymentComponent paymentComponent;

    RxSchedulerProvider(PaymentComponent paymentComponent) {
      this.paymentComponent = paymentComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(paymentComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CurrencyDaosProvider implements Provider<CurrencyDaos> {
    private final PaymentComponent paymentComponent;

    CurrencyDaosProvider(PaymentComponent paymentComponent) {
      this.paymentComponent = paymentComponent;
    }

    @Override
    public CurrencyDaos get() {
      return Preconditions.checkNotNull(paymentComponent.currencyDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PaymentsDaoProvider implements Provider<PaymentsDao> {
    private final PaymentComponent paymentComponent;

    PaymentsDaoProvider(PaymentComponent paymentComponent) {
      this.paymentComponent = paymentComponent;
    }

    @Override
    public PaymentsDao get() {
      return Preconditions.checkNotNull(paymentComponent.paymentsDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private EnterTitleFragment.EnterTitleModule enterTitleModule;

    private PaymentComponent paymentComponent;

    private PaymentViewFactory paymentViewFactory;

    private Builder() {
    }

    /**
     * The checks run in this order, so with nothing set the exception names PaymentViewFactory.
     * The setters already reject null, so these checks only catch a setter that was never called.
     */
    public EnterTitleFragment.EnterTitleComponent build() {
      if (paymentViewFactory == null) {
        throw new IllegalStateException(PaymentViewFactory.class.getCanonicalName() + " must be set");
      }
      if (enterTitleModule == null) {
        throw new IllegalStateException(EnterTitleFragment.EnterTitleModule.class.getCanonicalName() + " must be set");
      }
      if (paymentComponent == null) {
        throw new IllegalStateException(PaymentComponent.class.getCanonicalName() + " must be set");
      }
      return new EnterTitleComponentImpl(this);
    }

    // The fragment module is only checked for null; this component does not use it.
    @Deprecated
    public Builder setFragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Each setter throws NullPointerException on null and returns this for chaining; if a setter
     * is called twice, the last value is kept.
     */
    public Builder setEnterTitleModule(EnterTitleFragment.EnterTitleModule enterTitleModule) {
      this.enterTitleModule = Preconditions.checkNotNull(enterTitleModule);
      return this;
    }

    public Builder setPaymentComponent(PaymentComponent paymentComponent) {
      this.paymentComponent = Preconditions.checkNotNull(paymentComponent);
      return this;
    }

    public Builder setPaymentViewFactory(PaymentViewFactory paymentViewFactory) {
      this.paymentViewFactory = Preconditions.checkNotNull(paymentViewFactory);
      return this;
    }
  }
}
