/*
 * Time helpers on epoch seconds: offsets from now, a past check, elapsed-time text, per-second
 * countdown streams and a plural unit for a duration.
 */
package com.qualarel.kingspay.tools.extensions

import android.text.format.DateUtils
import com.kingschat.kingspay.R
import io.reactivex.Observable
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Seconds from now to this epoch-second value; negative if it lies in the past.
 */
fun Long.toLocalTime(timeZone: TimeZone = Calendar.getInstance().timeZone) = this - TimeUtils.getEpochSeconds(timeZone)

val Observable<Long>.toCountdownTimer get() = this.switchMap (CountdownMapper)

/**
 * Same countdown as CountdownMapper but with a fixed start; each source item restarts it.
 */
fun <T: Any> Observable<T>.toCountdownTimer(startingValue: Long) =
    this.switchMap {
        if (startingValue < 0) {
            Observable.just(0L)
        } else {
            Observable
                .interval(1, TimeUnit.SECONDS)
                .take(startingValue)
                .map { startingValue - it - 1 }
                .startWith(startingValue)
        }
    }
        
fun Long.isPast() = this - TimeUtils.getEpochSeconds() < 0

fun Long.formatElapsed(): String = DateUtils.formatElapsedTime(this)

/**
 * Picks the largest whole unit: 3,700 seconds gives 1 hour, 150 gives 2 minutes, 45 gives 45
 * seconds, rounding down.
 */
fun Long.toDurationText(): TimeWithUnit {

    return when {

        this >= TimeUtils.hourSeconds -> TimeWithUnit(
            time = TimeUnit.SECONDS.toHours(this).toInt(),
            unitRes = R.plurals.time_hour
        )

        this >= TimeUtils.minuteSeconds
            && this < TimeUtils.hourSeconds -> TimeWithUnit(
                time = TimeUnit.SECONDS.toMinutes(this).toInt(),
                unitRes = R.plurals.time_minute
            )

        else -> TimeWithUnit(
            time = this.toInt(),
            unitRes = R.plurals.time_second
        )
    }
}
