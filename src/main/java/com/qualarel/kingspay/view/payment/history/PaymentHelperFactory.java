/*
 * Dagger factory that builds the ManagersConsumer by handing the payment history module one
 * instance of each of five adapter delegates: title, transaction, see-all, empty and progress. It
 * keeps only providers, so the delegates are created inside get(), in the order the module method
 * takes them. Each get() therefore produces a new set of delegates and a new manager. Getting a
 * single manager depends on the caller: DaggerPaymentHistoryComponent wraps this factory in
 * DoubleCheck.
 */
package com.qualarel.kingspay.view.payment.history;

import com.qualarel.kingspay.tools.rx.ManagersConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentHelperFactory implements Factory<ManagersConsumer> {
  private final Provider<TitleAdapterDelegate> titleAdapterProvider;

  private final Provider<TransactionAdapterDelegate> adapterProvider;

  private final Provider<SeeAllAdapterDelegate> seeAllAdapterProvider;

  private final Provider<EmptyAdapterDelegate> emptyAdapterProvider;

  private final Provider<ProgressAdapterDelegate> progressAdapterProvider;

  private final PaymentHistoryActivity.PaymentHistoryModule module;

  /**
   * DaggerPaymentHistoryComponent follows this parameter order, also used by createFactory: the
   * module first, then the five delegate providers.
   */
  public PaymentHelperFactory(
      PaymentHistoryActivity.PaymentHistoryModule module,
      Provider<TitleAdapterDelegate> titleAdapterProvider,
      Provider<TransactionAdapterDelegate> adapterProvider,
      Provider<SeeAllAdapterDelegate> seeAllAdapterProvider,
      Provider<EmptyAdapterDelegate> emptyAdapterProvider,
      Provider<ProgressAdapterDelegate> progressAdapterProvider) {
    this.module = module;
    this.titleAdapterProvider = titleAdapterProvider;
    this.adapterProvider = adapterProvider;
    this.seeAllAdapterProvider = seeAllAdapterProvider;
    this.emptyAdapterProvider = emptyAdapterProvider;
    this.progressAdapterProvider = progressAdapterProvider;
  }

  @Override
  public ManagersConsumer get() {
    // Each provider is asked once per call, and if provideAdapterManager returns null, a
    // NullPointerException with the message below is thrown.
    return Preconditions.checkNotNull(
        module.provideAdapterManager(
            titleAdapterProvider.get(),
            adapterProvider.get(),
            seeAllAdapterProvider.get(),
            emptyAdapterProvider.get(),
            progressAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManagersConsumer> createFactory(
    PaymentHistoryActivity.PaymentHistoryModule module,
    Provider<TitleAdapterDelegate> titleAdapterProvider,
    Provider<TransactionAdapterDelegate> adapterProvider,
    Provider<SeeAllAdapterDelegate> seeAllAdapterProvider,
    Provider<EmptyAdapterDelegate> emptyAdapterProvider,
    Provider<ProgressAdapterDelegate> progressAdapterProvider) {
    return new PaymentHelperFactory(
        module, titleAdapterProvider, adapterProvider, seeAllAdapterProvider, emptyAdapterProvider, progressAdapterProvider);
  }
}
