/*
 * Supplies TimeLockDao.LockTimeDatabase by taking a LockTimeDatabaseImpl from its provider,
 * registering it with timeLockModule.bindTimeLockDao and returning that same instance.
 */
package com.qualarel.kingspay.dagger;

import com.qualarel.kingspay.dao.TimeLockDao;

public final class LockTimeDatabaseModuleFactory implements dagger.internal.Factory<TimeLockDao.LockTimeDatabase> {
  private final TimeLockModule timeLockModule;

  private final javax.inject.Provider<TimeLockDao.LockTimeDatabaseImpl> timeLockDatabase;

  public LockTimeDatabaseModuleFactory(TimeLockModule timeLockModule, javax.inject.Provider<TimeLockDao.LockTimeDatabaseImpl> timeLockDatabase) {
    this.timeLockModule = timeLockModule;
    this.timeLockDatabase = timeLockDatabase;
  }

  public static dagger.internal.Factory<TimeLockDao.LockTimeDatabase> create(TimeLockModule timeLockModule, javax.inject.Provider<TimeLockDao.LockTimeDatabaseImpl> timeLockDatabase) {
    return new LockTimeDatabaseModuleFactory(timeLockModule, timeLockDatabase);
  }

  @Override
  public TimeLockDao.LockTimeDatabase get() {
    // Each get() asks the provider again and calls bindTimeLockDao again; the component passes an
    // unwrapped LockTimeDatabaseFactory, so nothing here caches.
    TimeLockDao.LockTimeDatabaseImpl database = timeLockDatabase.get();
    // the instance handed to the module is the one returned
    timeLockModule.bindTimeLockDao(database);
    // The null check runs after bindTimeLockDao, so a null database still reaches the module
    // before NullPointerException is thrown.
    return dagger.internal.Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
  }
}
