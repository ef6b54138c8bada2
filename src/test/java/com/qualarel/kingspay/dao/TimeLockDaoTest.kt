/*
 * Runs TimeLockDao against an in-memory LockTimeDatabase whose SMS lock lives in a field the test
 * can rewrite. The trampoline scheduler makes each Single complete on the calling thread.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.tools.extensions.TimeUtils
import io.reactivex.schedulers.Schedulers
import org.funktionale.option.Option
import org.junit.Assert.assertTrue
import org.junit.Test

/** The SMS time lock: three codes in a sliding hour, then none until the hour has passed. */
class TimeLockDaoTest {

    /**
     * Only the SMS pair keeps state; the unified payments pair reports no lock and stores nothing.
     */
    private val database = object : TimeLockDao.LockTimeDatabase {
        var sms: Option<TimeLockDao.Lock> = Option.None
        override fun getUnifiedPaymentsLockTime(): Option<Long> = Option.None
        override fun setUnifiedPaymentsLockTime(lockTimeOption: Option<Long>) = lockTimeOption
        override fun getSmsVerificationLock() = sms
        override fun setSmsVerificationLock(lockOption: Option<TimeLockDao.Lock>) = lockOption.also { sms = it }
    }
    private val dao = TimeLockDao(database, Schedulers.trampoline())

    private fun locked() = dao.checkSmsVerificationLockTimeOptionSingle().blockingGet().isDefined()

    @Test
    fun allowsThreeSmsAnHourThenLocksUntilTheHourHasPassed() {
        repeat(3) {
            assertTrue("request ${it + 1} is allowed", !locked())
            dao.incrementSmsVerificationRequestCount()
        }
        assertTrue(locked())

        // Putting the lock's time one second in the past ends the lock without waiting; the next
        // check is expected to clear the stored lock as well.
        database.sms = database.sms.map { it.copy(time = TimeUtils.getEpochSeconds() - 1) }
        assertTrue(!locked())
        assertTrue(database.sms.isEmpty())
    }
}
