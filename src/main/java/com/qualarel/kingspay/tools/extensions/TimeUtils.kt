/*
 * Shared minute and hour lengths in seconds, and the current epoch seconds.
 */
package com.qualarel.kingspay.tools.extensions

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object TimeUtils {

    val minuteSeconds = TimeUnit.MINUTES.toSeconds(1)
    val hourSeconds = TimeUnit.HOURS.toSeconds(1)


    /**
     * The zone doesn't change epoch milliseconds; dividing by 1000 drops the fraction.
     */
    fun getEpochSeconds(timeZone: TimeZone = Calendar.getInstance().timeZone): Long {
        val calendar = Calendar.getInstance(timeZone)
        return calendar.timeInMillis / 1000
    }
}
