/*
 * Assembles what SelectInstitutionFragment needs from a PaymentComponent and a
 * SelectInstitutionFragment.PaymentArgs, then writes the fragment's analytics, presenter and
 * adapter fields. The Builder must receive both inputs before build() will succeed. initialize
 * then wires providers that read the DAOs and scheduler from the parent component and the flag and
 * payment id from the args. It feeds all of them into one presenter provider. inject delegates to
 * injectSelectInstitutionFragment, which takes the presenter from that provider and creates a new
 * adapter on each call.
 */
package com.qualarel.kingspay.view.payment.code;

import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.tools.rx.ManagersConsumer;
import com.qualarel.kingspay.view.payment.PaymentComponent;
import com.qualarel.kingspay.view.payment.searchinstitution.InstitutionAdapterDelegate;
import com.qualarel.kingspay.view.payment.searchinstitution.ProgressItemDelegate;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DaggerSelectInstitutionComponent implements SelectInstitutionComponent {
  private Provider<Boolean> booleanProvider;

  private Provider<String> stringProvider;

  private Provider<PaymentsDao> paymentsDaoProvider;

  private Provider<RecipientsDaos> recipientsDaosProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and every later get() on this
   * component returns that same instance.
   */
  private Provider<SelectInstitutionPresenter> presenterProvider;

  private SelectInstitutionFragment.PaymentArgs module;

  /**
   * Kept after initialize because injection reads analytics and picasso from it directly instead
   * of through a provider field.
   */
  private PaymentComponent appComponent;

  private DaggerSelectInstitutionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // These providers hold the parent component and call it on each get(), so nothing is read from
    // it while the component is being constructed.
    this.schedulerProvider = new SchedulerProvider(builder.appComponent);
    this.paymentsDaoProvider = new PaymentsDaoProvider(builder.appComponent);
    this.recipientsDaosProvider = new RecipientsDaosProvider(builder.appComponent);
    // booleanProvider reads getEnabled and stringProvider reads getPaymentId from the args each
    // time they are asked, not once at build.
    this.booleanProvider = SelectInstitutionFlagFactory.create(builder.module);
    this.stringProvider = SelectInstitutionStringFactory.create(builder.module);
    // Because of DoubleCheck, the presenter's dependencies are resolved only when the first
    // fragment is injected. Injecting a second fragment with this component hands it the same
    // presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            SelectInstitutionPresenterFactory.create(
                schedulerProvider,
                paymentsDaoProvider,
                recipientsDaosProvider,
                booleanProvider,
                stringProvider));
    // Only createRxHelper reads this field later; the providers above took builder.module
    // directly, so where this assignment sits within initialize does not affect them.
    this.module = builder.module;
  }

  @Override
  public void inject(SelectInstitutionFragment selectInstitutionFragment) {
    injectSelectInstitutionFragment(selectInstitutionFragment);
  }

  /**
   * Sets fields in the order analytics, presenter, adapter. A null analytics from the parent
   * throws NullPointerException before the presenter is created or fetched.
   */
  private SelectInstitutionFragment injectSelectInstitutionFragment(
      SelectInstitutionFragment instance) {
    SelectInstitutionMembersInjector.setAnalytics(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    SelectInstitutionMembersInjector.setPresenter(instance, presenterProvider.get());
    // Unlike the presenter, a fresh adapter and fresh delegates are built on every injection.
    SelectInstitutionMembersInjector.setRxHelper(instance, createRxHelper());
    return instance;
  }

  /**
   * Each call fetches Picasso from the parent component; a null result throws NullPointerException
   * with the given message.
   */
  private InstitutionAdapterDelegate createInstitutionAdapter() {
    return new InstitutionAdapterDelegate(Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
  }

  private ManagersConsumer createRxHelper() {
    // The args object builds the ManagersConsumer from the institution delegate and a new progress
    // delegate; a null return from createAdapter throws here.
    return Preconditions.checkNotNull(module.createAdapter(createInstitutionAdapter(), new ProgressItemDelegate()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    private SelectInstitutionFragment.PaymentArgs module;

    private PaymentComponent appComponent;

    private Builder() {}

    /**
     * Null-checks its argument but stores nothing, so calling it has no effect on the built
     * component.
     */
    @Deprecated
    public Builder appDependency(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(PaymentComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Setters reject null immediately with NullPointerException; calling one twice keeps the last
     * value.
     */
    public Builder module(SelectInstitutionFragment.PaymentArgs module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * module is checked before appComponent, so when both are missing the exception names
     * PaymentArgs.
     */
    public SelectInstitutionComponent build() {
      if (module == null) {
        throw new IllegalStateException(SelectInstitutionFragment.PaymentArgs.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(PaymentComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectInstitutionComponent(this);
    }
  }

  /**
   * Each nested provider forwards get() to the parent component on every call without caching. The
   * only caching comes from the DoubleCheck around the presenter provider.
   */
  private static class PaymentsDaoProvider implements Provider<PaymentsDao> {
    private final PaymentComponent appComponent;

    PaymentsDaoProvider(PaymentComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PaymentsDao get() {
      return Preconditions.checkNotNull(appComponent.paymentsDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RecipientsDaosProvider implements Provider<RecipientsDaos> {
    private final PaymentComponent appComponent;

    RecipientsDaosProvider(PaymentComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RecipientsDaos get() {
      return Preconditions.checkNotNull(appComponent.recipientsDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulerProvider implements Provider<Scheduler> {
    private final PaymentComponent appComponent;

    SchedulerProvider(PaymentComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(appComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
