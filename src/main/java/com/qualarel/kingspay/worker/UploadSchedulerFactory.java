package com.qualarel.kingspay.worker;

import androidx.work.r;

import dagger.internal.Factory;
import io.reactivex.x;
import javax.inject.Provider;

/**
 * Dagger factory; every get() returns a new DocumentUploadScheduler.
 */
public final class UploadSchedulerFactory implements Factory<DocumentUploadScheduler> {
  private final Provider<r> workManagerProvider;

  private final Provider<x> schedulerProvider;

  public UploadSchedulerFactory(Provider<r> workManagerProvider, Provider<x> schedulerProvider) {
    this.workManagerProvider = workManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static Factory<DocumentUploadScheduler> create(Provider<r> workManagerProvider, Provider<x> schedulerProvider) {
    return new UploadSchedulerFactory(workManagerProvider, schedulerProvider);
  }

  @Override
  public DocumentUploadScheduler get() {
    // Both dependencies are resolved from their providers on every call.
    return new DocumentUploadScheduler(workManagerProvider.get(), schedulerProvider.get());
  }
}
