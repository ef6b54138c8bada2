/*
 * Exposes the DocumentUploadScheduler from its provider as an UploadScheduler for injection. get
 * fetches the instance, passes it to WorkerModule.provideScheduler and returns that same instance,
 * not the module call's result.
 */
package com.qualarel.kingspay.worker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UploadSchedulerProvider implements Factory<UploadScheduler> {
  private final WorkerModule module;

  private final Provider<DocumentUploadScheduler> uploadSchedulerProvider;

  public UploadSchedulerProvider(WorkerModule module,
      Provider<DocumentUploadScheduler> uploadSchedulerProvider) {
    this.module = module;
    this.uploadSchedulerProvider = uploadSchedulerProvider;
  }

  public static Factory<UploadScheduler> create(WorkerModule module,
      Provider<DocumentUploadScheduler> uploadSchedulerProvider) {
    return new UploadSchedulerProvider(module, uploadSchedulerProvider);
  }

  @Override
  public UploadScheduler get() {
    DocumentUploadScheduler result = uploadSchedulerProvider.get();
    // The return value of provideScheduler is not used.
    module.provideScheduler(result);
    // This null check runs after the module call, so provideScheduler has already received any
    // null.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    // The cast relies on DocumentUploadScheduler implementing UploadScheduler.
    return (UploadScheduler) result;
  }
}
