/*
 * Dagger factory that constructs a PaymentHistoryPresenter from three providers: history DAOs, a
 * scheduler and a Long-to-String formatter. It stores the providers rather than their values, so
 * nothing is fetched until get() runs.
 */
package com.qualarel.kingspay.view.payment.history;

import com.qualarel.kingspay.dao.HistoryDaos;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.functions.Function1;

public final class PaymentHistoryPresenterFactory implements Factory<PaymentHistoryPresenter> {
  private final Provider<HistoryDaos> historyDaosProvider;

  private final Provider<io.reactivex.Scheduler> schedulerProvider;

  private final Provider<Function1<Long, String>> formatterProvider;

  public PaymentHistoryPresenterFactory(
      Provider<HistoryDaos> historyDaosProvider,
      Provider<io.reactivex.Scheduler> schedulerProvider,
      Provider<Function1<Long, String>> formatterProvider) {
    this.historyDaosProvider = historyDaosProvider;
    this.schedulerProvider = schedulerProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public PaymentHistoryPresenter get() {
    // Each call makes a new presenter and reads all three providers at that moment. The component
    // wraps this factory in DoubleCheck, so it runs on the first getPresenter() only.
    return new PaymentHistoryPresenter(
        historyDaosProvider.get(), schedulerProvider.get(), formatterProvider.get());
  }

  public static Factory<PaymentHistoryPresenter> createFactory(
    Provider<HistoryDaos> historyDaosProvider,
    Provider<io.reactivex.Scheduler> schedulerProvider,
    Provider<Function1<Long, String>> formatterProvider) {
    return new PaymentHistoryPresenterFactory(
        historyDaosProvider, schedulerProvider, formatterProvider);
  }
}
