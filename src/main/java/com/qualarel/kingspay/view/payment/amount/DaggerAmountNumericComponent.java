/*
 * Assembles the object graph for AmountNumericFragment: a builder collects the parent
 * PaymentComponent, a PaymentViewFactory module and the fragment's PaymentArguments, then
 * initialize turns them into providers. Most services are pulled lazily from the parent component,
 * the formatter and string resources come from the PaymentViewFactory, and the payment id comes
 * from PaymentArguments. These feed AmountNumericPresenterFactory, whose result is cached so
 * presenter() returns one presenter per component. The builder must receive all three inputs
 * before build() succeeds.
 */
package com.qualarel.kingspay.view.payment.amount;

import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.view.payment.AmountFactory;
import com.qualarel.kingspay.view.payment.PaymentComponent;
import com.qualarel.kingspay.view.payment.PaymentView;
import com.qualarel.kingspay.view.payment.PaymentViewFactory;
import com.qualarel.kingspay.view.payment.StringResources;
import com.qualarel.kingspay.view.payment.StringResourcesFactory;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class DaggerAmountNumericComponent implements AmountNumericFragment.AmountComponent {
  private Provider<Scheduler> schedulerProvider;

  private Provider<ProfileDaos> profileDaosProvider;

  private Provider<AmountFormatter> amountFormatterProvider;

  private Provider<StringResources> paymentHelperProvider;

  private Provider<PaymentsDao> paymentsDaoProvider;

  private Provider<CurrencyDaos> currencyDaosProvider;

  private Provider<String> amountKeyProvider;

  private Provider<RecipientsDaos> recipientsDaosProvider;

  /**
   * Caches the first presenter built; later calls to presenter() return that same object.
   */
  private Provider<AmountNumericPresenter> presenterProvider;

  /**
   * Kept from the builder for stepper(), which reads the payment step on every call.
   */
  private AmountNumericFragment.PaymentArguments paymentArgumentsModule;

  private PaymentComponent getPaymentComponentForDependencies;

  private DaggerAmountNumericComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous provider copies the parent component into its own final field when created,
    // so it keeps that parent even if the builder is reused, and it queries the parent on every
    // get().
    this.schedulerProvider =
        new Provider<Scheduler>() {
          private final PaymentComponent getPaymentComponentForDependencies =
              builder.getPaymentComponentForDependencies;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                getPaymentComponentForDependencies.mainScheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.profileDaosProvider =
        new Provider<ProfileDaos>() {
          private final PaymentComponent getPaymentComponentForDependencies =
              builder.getPaymentComponentForDependencies;

          @Override
          public ProfileDaos get() {
            return Preconditions.checkNotNull(
                getPaymentComponentForDependencies.profileDaos(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Formatter and string resources both come from the PaymentViewFactory module via their
    // factories.
    this.amountFormatterProvider =
        AmountFactory.create(builder.daggerPaymentViewFactoryPaymentModule);

    this.paymentHelperProvider =
        StringResourcesFactory.create(builder.daggerPaymentViewFactoryPaymentModule);

    this.paymentsDaoProvider =
        new Provider<PaymentsDao>() {
          private final PaymentComponent getPaymentComponentForDependencies =
              builder.getPaymentComponentForDependencies;

          @Override
          public PaymentsDao get() {
            return Preconditions.checkNotNull(
                getPaymentComponentForDependencies.paymentsDao(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.currencyDaosProvider =
        new Provider<CurrencyDaos>() {
          private final PaymentComponent getPaymentComponentForDependencies =
              builder.getPaymentComponentForDependencies;

          @Override
          public CurrencyDaos get() {
            return Preconditions.checkNotNull(
                getPaymentComponentForDependencies.currencyDaos(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The payment id is read from PaymentArguments through AmountStringFactory only when the
    // presenter is first built.
    this.amountKeyProvider =
        AmountStringFactory.create(builder.daggerPaymentArgumentsFragmentModule);

    this.recipientsDaosProvider =
        new Provider<RecipientsDaos>() {
          private final PaymentComponent getPaymentComponentForDependencies =
              builder.getPaymentComponentForDependencies;

          @Override
          public RecipientsDaos get() {
            return Preconditions.checkNotNull(
                getPaymentComponentForDependencies.recipientsDaos(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // All dependency providers must be assigned before this point because the factory captures the
    // provider references as they are now; DoubleCheck then builds the presenter on the first
    // get() and returns the same instance afterwards, thread-safely.
    this.presenterProvider =
        DoubleCheck.provider(
            AmountNumericPresenterFactory.create(
                schedulerProvider,
                profileDaosProvider,
                amountFormatterProvider,
                paymentHelperProvider,
                paymentsDaoProvider,
                currencyDaosProvider,
                amountKeyProvider,
                recipientsDaosProvider));

    // These two are assigned last because only the direct accessors below use them; the providers
    // above read from the builder.
    this.paymentArgumentsModule = builder.daggerPaymentArgumentsFragmentModule;
    this.getPaymentComponentForDependencies = builder.getPaymentComponentForDependencies;
  }

  @Override
  public void inject(AmountNumericFragment amountNumericFragment) {}

  @Override
  public AmountNumericPresenter presenter() {
    return presenterProvider.get();
  }

  @Override
  public PaymentView stepper() {
    // Asks PaymentArguments for the payment step on each call, without caching, and throws
    // NullPointerException if it returns null.
    return Preconditions.checkNotNull(
        paymentArgumentsModule.getPaymentStep(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Picasso picasso() {
    // Delegates to the parent component each time; a null result raises NullPointerException.
    return Preconditions.checkNotNull(
        getPaymentComponentForDependencies.picasso(),
        "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private PaymentComponent getPaymentComponentForDependencies;

    private PaymentViewFactory daggerPaymentViewFactoryPaymentModule;

    private AmountNumericFragment.PaymentArguments daggerPaymentArgumentsFragmentModule;

    private Builder() {}

    /**
     * Checks the PaymentViewFactory, PaymentArguments and parent component in that order,
     * reporting the first missing one by class name in an IllegalStateException.
     */
    public AmountNumericFragment.AmountComponent build() {
      if (daggerPaymentViewFactoryPaymentModule == null) {
        throw new IllegalStateException(
            PaymentViewFactory.class.getCanonicalName() + " must be set");
      }
      if (daggerPaymentArgumentsFragmentModule == null) {
        throw new IllegalStateException(
            AmountNumericFragment.PaymentArguments.class.getCanonicalName() + " must be set");
      }
      if (getPaymentComponentForDependencies == null) {
        throw new IllegalStateException(
            PaymentComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAmountNumericComponent(this);
    }

    /**
     * Rejects null immediately, so a missing parent surfaces here rather than at first use.
     */
    public Builder setParentComponent(PaymentComponent parentComponent) {
      this.getPaymentComponentForDependencies = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Deprecated
    public Builder setDaggerModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Required module; build() fails without it.
     */
    public Builder setModule(PaymentViewFactory paymentModule) {
      this.daggerPaymentViewFactoryPaymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }

    public Builder setFragmentModule(
        AmountNumericFragment.PaymentArguments paymentArgumentsFragmentModule) {
      this.daggerPaymentArgumentsFragmentModule =
          Preconditions.checkNotNull(paymentArgumentsFragmentModule);
      return this;
    }
  }
}
