/*
 * Builds the presenter for the Interswitch add-card settings dialog from two sources. A parent
 * ActivityComponent supplies the repositories, currency data and the main scheduler. The dialog's
 * Module supplies a string, a function that maps a Currency to a pair of strings, and the card
 * data. A random string generator is passed in directly from RandomStringGeneratorFactory. The
 * presenter is scoped, so getPresenter() returns one instance per component, and inject leaves the
 * fragment untouched.
 */
package com.qualarel.kingspay.view.payment.addcard;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.model.InterswitchCardData;
import com.qualarel.kingspay.tools.RandomStringGeneratorFactory;
import com.qualarel.kingspay.util.Currency;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class DaggerAddCardInterswitchSettingsComponent
  implements AddCardInterswitchSettingsDialogFragment.Component {
  /**
   * Typed InterswitchRepository and filled by AccountDaoProvider, which reads the parent's
   * notificationDao().
   */
  private Provider<InterswitchRepository> accountDaoProvider;

  private Provider<PaymentsDao> paymentsDaoProvider;

  private Provider<CurrencyDaos> currencyDaosProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * This string, the currency function and the card data below all come from the Module set
   * through setModule, not from the parent component.
   */
  private Provider<String> stringProvider;

  /**
   * Maps a Currency to a Pair of two strings; the presenter receives the function itself through
   * this provider.
   */
  private Provider<Function1<Currency, Pair<String, String>>> currencyPairProvider;

  private Provider<InterswitchCardData> cardDataProvider;

  private Provider<AddCardInterswitchSettingsPresenter> presenterProvider;

  private DaggerAddCardInterswitchSettingsComponent(Builder builder) {  initialize(builder);}

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.accountDaoProvider = new AccountDaoProvider(builder.component);
    this.paymentsDaoProvider = new PaymentsDaoProvider(builder.component);
    this.currencyDaosProvider = new CurrencyDaosProvider(builder.component);
    this.schedulerProvider = new SchedulerProvider(builder.component);
    this.stringProvider = InterswitchStringFactory.create(builder.fragmentModule);
    this.currencyPairProvider = InterswitchCurrencyFunctionFactory.create(builder.fragmentModule);
    this.cardDataProvider = InterswitchCardDataFactory.create(builder.fragmentModule);
    // The random string generator has no field of its own and goes in fifth position. The argument
    // order must match the presenter factory's parameters, since a swap between providers of the
    // same type would still compile.
    this.presenterProvider = DoubleCheck.provider(AddCardInterswitchSettingsPresenterFactory.create(
    		accountDaoProvider, paymentsDaoProvider, currencyDaosProvider, schedulerProvider,
    		RandomStringGeneratorFactory.provide(), stringProvider, currencyPairProvider,
    		cardDataProvider));
  }

  @Override
  public AddCardInterswitchSettingsPresenter getPresenter() {
    return presenterProvider.get();
  }

  @Override
  public void inject(AddCardInterswitchSettingsDialogFragment fragment) {
  }

  public static final class Builder {
    private ActivityComponent component;

    private AddCardInterswitchSettingsDialogFragment.Module fragmentModule;

    private Builder() {  }

    /**
     * Module is checked before the parent component, so if both are missing only the Module class
     * is named in the exception.
     */
    public AddCardInterswitchSettingsDialogFragment.Component build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(AddCardInterswitchSettingsDialogFragment.Module
        		.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName()
        		+ " must be set");
      }
      return new DaggerAddCardInterswitchSettingsComponent(this);
    }

    public Builder setComponent(ActivityComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Deprecated
    public Builder setFragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder setModule(AddCardInterswitchSettingsDialogFragment.Module fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }

  /**
   * This provider and the three below store only the parent component and re-query it on every
   * get(), rejecting null with NullPointerException.
   */
  private static class SchedulerProvider implements Provider<Scheduler> {
    private final ActivityComponent component;

    SchedulerProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(component.mainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CurrencyDaosProvider implements Provider<CurrencyDaos> {
    private final ActivityComponent component;

    CurrencyDaosProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public CurrencyDaos get() {
      return Preconditions.checkNotNull(component.currencyDaos(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class AccountDaoProvider implements Provider<InterswitchRepository> {
    private final ActivityComponent component;

    AccountDaoProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public InterswitchRepository get() {
      // The InterswitchRepository comes from the parent's notificationDao() method, as its return
      // type matches.
      return Preconditions.checkNotNull(component.notificationDao(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
