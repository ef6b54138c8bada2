/*
 * Builds a new TimeLockDao.LockTimeDatabaseImpl each time get() is called. Nothing is cached here,
 * so any reuse of one instance has to come from the code that calls this factory.
 */
package com.qualarel.kingspay.dao;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LockTimeDatabaseFactory implements Factory<TimeLockDao.LockTimeDatabaseImpl> {
  private final Provider<Context> contextProvider;

  public LockTimeDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeLockDao.LockTimeDatabaseImpl get() {
    // The Context is fetched from the provider at this call, not when the factory is built.
    return new TimeLockDao.LockTimeDatabaseImpl(contextProvider.get());
  }

  public static Factory<TimeLockDao.LockTimeDatabaseImpl> create(Provider<Context> contextProvider) {
    return new LockTimeDatabaseFactory(contextProvider);
  }
}
