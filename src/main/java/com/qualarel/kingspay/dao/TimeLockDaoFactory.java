package com.qualarel.kingspay.dao;

import io.reactivex.x;
import j.c.Factory;
import l.a.Provider;

/**
 * The database provider is typed as TimeLockDao.LockTimeDatabase, not LockTimeDatabaseImpl, so any
 * instance of that type can be supplied.
 */
public final class TimeLockDaoFactory implements Factory<TimeLockDao> {
  private final Provider<TimeLockDao.LockTimeDatabase> lockTimeDatabaseProvider;

  private final Provider<x> schedulerProvider;

  public TimeLockDaoFactory(
      Provider<TimeLockDao.LockTimeDatabase> lockTimeDatabaseProvider, Provider<x> schedulerProvider) {
    this.lockTimeDatabaseProvider = lockTimeDatabaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TimeLockDao get() {
    return new TimeLockDao(lockTimeDatabaseProvider.get(), schedulerProvider.get());
  }

  public static Factory<TimeLockDao> create(
      Provider<TimeLockDao.LockTimeDatabase> lockTimeDatabaseProvider, Provider<x> schedulerProvider) {
    return new TimeLockDaoFactory(lockTimeDatabaseProvider, schedulerProvider);
  }
}
