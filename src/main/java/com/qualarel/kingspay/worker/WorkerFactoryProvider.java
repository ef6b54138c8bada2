/*
 * Supplies the UploadDocumentWorker.Factory from its provider as a WorkerFactory. get passes the
 * instance to WorkerModule.provideWorkerFactory, ignores that call's return value, checks for null
 * and casts.
 */
package com.qualarel.kingspay.worker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkerFactoryProvider implements Factory<WorkerFactory> {
  private final WorkerModule module;

  private final Provider<UploadDocumentWorker.Factory> uploadWorkerProvider;

  public WorkerFactoryProvider(WorkerModule module, Provider<UploadDocumentWorker.Factory> uploadWorkerProvider) {
    this.module = module;
    this.uploadWorkerProvider = uploadWorkerProvider;
  }

  public static Factory<WorkerFactory> create(WorkerModule module, Provider<UploadDocumentWorker.Factory> uploadWorkerProvider) {
    return new WorkerFactoryProvider(module, uploadWorkerProvider);
  }

  @Override
  public WorkerFactory get() {
    UploadDocumentWorker.Factory result = uploadWorkerProvider.get();
    module.provideWorkerFactory(result);
    // Null is detected only after provideWorkerFactory has already run with it.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    // The cast relies on UploadDocumentWorker.Factory implementing WorkerFactory.
    return (WorkerFactory) result;
  }
}
