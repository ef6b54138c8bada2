package com.qualarel.kingspay.dao

import android.content.Context
import android.content.SharedPreferences
import com.qualarel.kingspay.tools.extensions.TimeUtils
import com.qualarel.kingspay.tools.extensions.isPast
import io.reactivex.Scheduler
import io.reactivex.Single
import org.funktionale.option.Option
import org.funktionale.option.Option.Some
import org.funktionale.option.getOrElse
import org.funktionale.option.Option.None
import java.util.concurrent.TimeUnit

/**
 * Persists two locks through LockTimeDatabase: a single expiry time for unified payments, and an
 * SMS verification lock that also counts requests. All times are in seconds.
 */
class TimeLockDao(private val lockTimeDatabase: LockTimeDatabase,
                  private val computationScheduler: Scheduler) {

    companion object {
        private val timeUnit = TimeUnit.SECONDS
    }

    interface LockTimeDatabase {
        fun getUnifiedPaymentsLockTime(): Option<Long>
        fun setUnifiedPaymentsLockTime(lockTimeOption: Option<Long>): Option<Long>
        fun getSmsVerificationLock(): Option<Lock>
        fun setSmsVerificationLock(lockOption: Option<Lock>): Option<Lock>
    }

    /**
     * The default unit matches the seconds-based times written by
     * incrementSmsVerificationRequestCount. The unit is stored by enum ordinal.
     */
    data class Lock(val time: Long, val timeUnit: TimeUnit = TimeLockDao.timeUnit, val maxRequests: Int = 0, val requestsCount: Int = 0)

    /**
     * Returns the lock time while the stored lock has not passed. A missing or passed lock is
     * cleared and none is returned, which also resets requestsCount. This runs on whichever thread
     * subscribes.
     */
    fun checkSmsVerificationLockTimeOptionSingle() = Single.fromCallable {
        // Check the sms verification time lock.
        val lockOption = if (lockTimeDatabase.getSmsVerificationLock() // Get time lock from disk.
                        .map { it.time.isPast() } // Check if the lock time has passed.
                        .getOrElse { true }) {
            None.apply { lockTimeDatabase.setSmsVerificationLock(this) } // (if yes) Save in the disk that there are no time locks.
        } else {
            lockTimeDatabase.getSmsVerificationLock() // (if not) Re-fetch Option.
        }
        // If option has a value, return its time, if not return none.
        lockOption.filter { it.requestsCount >= it.maxRequests }.map { it.time }
    }

    fun setUnifiedPaymentsLockTime(lockTime: Long) =
            Some(lockTime).apply {
                lockTimeDatabase.setUnifiedPaymentsLockTime(this)
            }

    /**
     * Empty storage becomes 0L here, so it takes the same path as a passed lock and is rewritten
     * as none.
     */
    fun checkUnifiedPaymentsLockTimeOptionSingle() = Single.fromCallable {
        // Check the time lock that can occur after a unified payments request response from the api.
        if (lockTimeDatabase.getUnifiedPaymentsLockTime() // Get time lock from disk.
                        .getOrElse { 0L }
                        .isPast()) { // Check if the lock time has passed.
            None.apply { lockTimeDatabase.setUnifiedPaymentsLockTime(this) } // (if yes) Save in the disk that there are no time locks.
        } else {
            lockTimeDatabase.getUnifiedPaymentsLockTime() // (if not) Re-fetch the time lock from the disk.
        }
    }.subscribeOn(computationScheduler)

    /**
     * Increments the request count to 1 if there has not been any request in this hour and returns the
     * incremented count if not enough requests had been made (else it returns all the data related to this lock according
     * to the given database).
     */

    fun incrementSmsVerificationRequestCount(): Option<Lock> {

        // Each accepted request moves the expiry to one hour from now, so the window slides rather
        // than being tied to a clock hour.
        val laterTime = TimeUtils.getEpochSeconds() + TimeUtils.hourSeconds
        val lockOption = lockTimeDatabase.getSmsVerificationLock() // Get time lock from disk.
        // Example: the first call stores count 1 of 3, and the next two store 2 and 3. A fourth
        // call inside the window returns the stored lock with count 3 and an unchanged time.
        val newLock = if (lockOption.isEmpty()) {
            // if it has't been saved any request in this hour as a new request is needed, set its entry with
            // the lock initial values for a request and return the lock.
            Lock(laterTime, maxRequests = 3, requestsCount = 1)
        } else {
            val lock = lockOption.get()
            // At the limit nothing is written, so refused requests never extend the lock time.
            if (lock.requestsCount >= lock.maxRequests) { // Check if more requests can be made for the rest of this hour.
                return lockTimeDatabase.getSmsVerificationLock() // Just return the stored lock.
            }
            lock.copy(time = laterTime, requestsCount = lock.requestsCount + 1) // add a request to the count and return it.
        }

        return Some(newLock).apply {
            lockTimeDatabase.setSmsVerificationLock(this)
        }
    }


    class LockTimeDatabaseImpl(context: Context) : LockTimeDatabase {

        private val preferences: SharedPreferences = context.getSharedPreferences("timeLockDatabase", Context.MODE_PRIVATE)

        override fun getUnifiedPaymentsLockTime(): Option<Long> {

            // 0 is the "no lock" value on both read and write, so a stored time of 0 reads back as
            // none.
            val result = preferences.getLong("unifiedPaymentsTimeLock", 0)

            return if (result == 0L) {
                None
            } else {
                Some(result)
            }
        }

        override fun setUnifiedPaymentsLockTime(lockTimeOption: Option<Long>): Option<Long> {
            // The inner apply is Kotlin's scope function. The trailing apply() commits the editor,
            // writing to disk asynchronously.
            preferences.edit().apply {
                putLong("unifiedPaymentsTimeLock", lockTimeOption.getOrElse { 0 })
            }.apply()

            // Returns the input unchanged so callers can chain on what was saved.
            return lockTimeOption
        }


        override fun getSmsVerificationLock(): Option<Lock> {
            val time = preferences.getLong("smsVerificationTimeLock", 0)
            // -1 marks an absent unit. Stored values are TimeUnit ordinals, so reordering the enum
            // would change which unit is read back.
            val timeUnit = preferences.getInt("smsVerificationTimeUnit", -1)
            val maxRequests = preferences.getInt("smsVerificationMaxRequests", 0)
            val requestsCount = preferences.getInt("smsVerificationRequestCount", 0)

            // Either marker alone yields none, matching what setSmsVerificationLock writes for
            // none.
            return if (time == 0L || timeUnit == -1) {
                None
            } else {
                Some(Lock(time, TimeUnit.values()[timeUnit], maxRequests, requestsCount))
            }
        }

        override fun setSmsVerificationLock(lockOption: Option<Lock>): Option<Lock> {
            val lock = lockOption.orNull()
            // All four fields go through one editor so they are committed together.
            preferences.edit()
                    .putLong("smsVerificationTimeLock", lock?.time ?: 0) // if the lock is present, assign the time.
                    .putInt("smsVerificationTimeUnit", lock?.timeUnit?.ordinal ?: -1) // if the lock is present, assign the time unit.
                    .putInt("smsVerificationMaxRequests", lock?.maxRequests ?: 0) // if the lock is present, assign the max requests.
                    .putInt("smsVerificationRequestCount", lock?.requestsCount ?: 0) // if the lock is present, assign the request count.
                    .apply()

            return lockOption
        }
    }

}
