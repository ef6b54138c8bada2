package com.qualarel.kingspay.dagger;

import com.qualarel.kingspay.dao.TimeLockDao;

/**
 * Turns the database from timeLockDatabase into the LockTimeDatabase type through timeLockModule.
 */
public final class LockTimeDatabaseModuleFactory implements j.c.b<TimeLockDao.LockTimeDatabase> {
  private final TimeLockModule timeLockModule;

  private final l.a.a_2<TimeLockDao.LockTimeDatabaseImpl> timeLockDatabase;

  public LockTimeDatabaseModuleFactory(TimeLockModule timeLockModule, l.a.a_2<TimeLockDao.LockTimeDatabaseImpl> timeLockDatabase) {
    this.timeLockModule = timeLockModule;
    this.timeLockDatabase = timeLockDatabase;
  }

  public static j.c.b<TimeLockDao.LockTimeDatabase> create(TimeLockModule timeLockModule, l.a.a_2<TimeLockDao.LockTimeDatabaseImpl> timeLockDatabase) {
    return new LockTimeDatabaseModuleFactory(timeLockModule, timeLockDatabase);
  }

  @Override
  public TimeLockDao.LockTimeDatabase get() {
    TimeLockDao.LockTimeDatabaseImpl database = timeLockDatabase.get();
    // the instance handed to the module is the one returned
    timeLockModule.bindTimeLockDao(database);
    return j.c.c.a(database, "Cannot return null from a non-@Nullable @Provides method");
  }
}
