/*
 * Dagger-style Factory that resolves a Context inside get and returns what
 * WorkerModule.provideWorkManager builds from it. Unlike the other module-backed providers in this
 * package, this one returns the module's own result.
 */
package com.qualarel.kingspay.worker;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies the WorkManager built by WorkerModule from the injected Context.
 */
public final class WorkManagerProvider implements Factory<WorkManager> {
  private final WorkerModule module;

  private final Provider<Context> contextProvider;

  public WorkManagerProvider(WorkerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static Factory<WorkManager> create(WorkerModule module,
      Provider<Context> contextProvider) {
    return new WorkManagerProvider(module, contextProvider);
  }

  @Override
  public WorkManager get() {
    WorkManager result = module.provideWorkManager(contextProvider.get());
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
