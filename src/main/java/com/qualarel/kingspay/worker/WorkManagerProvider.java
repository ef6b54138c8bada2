package com.qualarel.kingspay.worker;

import android.content.Context;

import androidx.work.r;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies the r built by WorkerModule from the injected Context.
 */
public final class WorkManagerProvider implements Factory<r> {
  private final WorkerModule module;

  private final Provider<Context> contextProvider;

  public WorkManagerProvider(WorkerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static Factory<r> create(WorkerModule module,
      Provider<Context> contextProvider) {
    return new WorkManagerProvider(module, contextProvider);
  }

  @Override
  public r get() {
    // Here the module's return value is what gets handed out, unlike the other providers.
    r result = module.provideWorkManager(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
