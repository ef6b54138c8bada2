/*
 * Dagger-style Factory that builds a DocumentUploadScheduler from a WorkManager and an RxJava
 * Scheduler. Unlike the worker factory, it resolves both providers inside get and passes the
 * resulting values.
 */
package com.qualarel.kingspay.worker;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class UploadSchedulerFactory implements Factory<DocumentUploadScheduler> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public UploadSchedulerFactory(Provider<WorkManager> workManagerProvider, Provider<Scheduler> schedulerProvider) {
    this.workManagerProvider = workManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static Factory<DocumentUploadScheduler> create(Provider<WorkManager> workManagerProvider, Provider<Scheduler> schedulerProvider) {
    return new UploadSchedulerFactory(workManagerProvider, schedulerProvider);
  }

  @Override
  public DocumentUploadScheduler get() {
    // Each call resolves both providers and constructs a new DocumentUploadScheduler.
    return new DocumentUploadScheduler(workManagerProvider.get(), schedulerProvider.get());
  }
}
