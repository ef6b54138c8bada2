/*
 * Builds a new TimeLockDao on each get() call from a lock-time database and a Scheduler, both
 * resolved at that call. It asks for the TimeLockDao.LockTimeDatabase type rather than
 * LockTimeDatabaseImpl, so whichever binding supplies that type decides the database
 * implementation.
 */
package com.qualarel.kingspay.dao;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimeLockDaoFactory implements Factory<TimeLockDao> {
  /**
   * This provider is typed to TimeLockDao.LockTimeDatabase, not to the Impl that
   * LockTimeDatabaseFactory builds.
   */
  private final Provider<TimeLockDao.LockTimeDatabase> lockTimeDatabaseProvider;

  private final Provider<Scheduler> schedulerProvider;

  public TimeLockDaoFactory(
      Provider<TimeLockDao.LockTimeDatabase> lockTimeDatabaseProvider, Provider<Scheduler> schedulerProvider) {
    this.lockTimeDatabaseProvider = lockTimeDatabaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TimeLockDao get() {
    // The database comes first and the scheduler second, matching TimeLockDao's constructor.
    return new TimeLockDao(lockTimeDatabaseProvider.get(), schedulerProvider.get());
  }

  public static Factory<TimeLockDao> create(
      Provider<TimeLockDao.LockTimeDatabase> lockTimeDatabaseProvider, Provider<Scheduler> schedulerProvider) {
    return new TimeLockDaoFactory(lockTimeDatabaseProvider, schedulerProvider);
  }
}
