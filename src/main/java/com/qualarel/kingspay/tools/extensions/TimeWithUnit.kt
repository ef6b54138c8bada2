package com.qualarel.kingspay.tools.extensions

import androidx.annotation.PluralsRes

/**
 * A whole count of one time unit and the plurals resource that words it, as toDurationText gives
 * it: 90 seconds is 1 with R.plurals.time_minute. time serves both as the plural quantity and as
 * the format argument.
 */
data class TimeWithUnit(val time: Int, @PluralsRes val unitRes: Int)
