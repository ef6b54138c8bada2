/*
 * Holds payment constants: BigDecimal amount bounds of 200 and 100000, a session timeout of 120,
 * and a key picked by Config.ENABLED.
 */
package com.qualarel.kingspay.util.config

import com.qualarel.kingspay.Config
import java.math.BigDecimal

object Money {
    val sessionTimeout = 2 * 60L
    val maxAmount: BigDecimal = BigDecimal.valueOf(100_000L)
    val minAmount: BigDecimal = BigDecimal.valueOf(200L)
    val key = if (Config.ENABLED) "API_KEY_PLACEHOLDER_1" else "API_KEY_PLACEHOLDER_2"
}
