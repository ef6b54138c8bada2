/*
 * Classifies a Date against the current moment, in the default time zone, as the same day,
 * yesterday, the same ISO week or the same month. The DateUtils2 object forwards to the extension
 * functions for static-style callers.
 */
package com.qualarel.kingspay.util

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.IsoFields
import java.util.Calendar
import java.util.Date

fun getToday(): Calendar = Calendar.getInstance().clone() as Calendar

/**
 * Compares the year and the day of year, so two times on the same calendar day match whatever
 * their hour.
 */
fun Date.isSameDay(date: Date): Boolean {
    val calendar1 = Calendar.getInstance()
    calendar1.time = this
    val calendar2 = Calendar.getInstance()
    calendar2.time = date
    return (calendar2.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR) && calendar2.get(Calendar.DAY_OF_YEAR) ==
            calendar1.get(Calendar.DAY_OF_YEAR))
}

fun Date.isToday(): Boolean = getToday().time.isSameDay(this)

fun Date.isYesterday(): Boolean {
    // Calendar.add rolls across the year boundary, so on the first day of a year, yesterday is the
    // last day of the previous year.
    val yesterday = getToday().apply { add(Calendar.DAY_OF_YEAR, -1) }.time
    return yesterday.isSameDay(this)
}

fun Date.isThisWeek(): Boolean {
    val calendar2 = Calendar.getInstance()
    calendar2.time = this
    // Rebuilds both dates from the year and day of year, dropping the time. ISO weeks start on
    // Monday, and a week spanning New Year belongs to one week-based year, so days on either side
    // of it count as the same week.
    val today = LocalDate.ofYearDay(getToday().get(Calendar.YEAR), getToday().get(Calendar
            .DAY_OF_YEAR))
    val otherLocalDate = LocalDate.ofYearDay(calendar2.get(Calendar.YEAR), calendar2.get(Calendar
            .DAY_OF_YEAR))

    val todayWeek = today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
    val todayYear = today.get(IsoFields.WEEK_BASED_YEAR)
    val otherWeek = otherLocalDate.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
    val otherYear = otherLocalDate.get(IsoFields.WEEK_BASED_YEAR)
    val sameWeek = (todayWeek == otherWeek && todayYear == otherYear)
    return sameWeek
}

fun Date.isThisMonth(): Boolean {
    val calendar2 = Calendar.getInstance()
    calendar2.time = this
    return getToday().get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && getToday().get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
}

object DateUtils2 {
    fun isToday(date: Date): Boolean = date.isToday()

    fun isYesterday(date: Date): Boolean = date.isYesterday()

    fun isThisWeek(date: Date): Boolean = date.isThisWeek()

    fun isThisMonth(date: Date): Boolean = date.isThisMonth()
}
