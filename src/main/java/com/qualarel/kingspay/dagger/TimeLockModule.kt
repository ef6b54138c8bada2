/*
 * Binds the TimeLockDao.LockTimeDatabase interface to LockTimeDatabaseImpl, so any injection of
 * the interface receives that implementation.
 */
package com.qualarel.kingspay.dagger

import com.qualarel.kingspay.dao.TimeLockDao
import dagger.Module
import dagger.Provides

@Module
class TimeLockModule {

    @Provides
    fun bindTimeLockDao(impl: TimeLockDao.LockTimeDatabaseImpl): TimeLockDao.LockTimeDatabase = impl
}
