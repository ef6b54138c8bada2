/*
 * Enumerates network kinds: Wi-Fi, cellular generations, unknown and blocked.
 */
package com.qualarel.kingspay.api.network;

public enum NetworkType {
    WIFI, CELLULAR_2G, CELLULAR_3G, CELLULAR_4G, CELLULAR_UNKNOWN, UNKNOWN, BLOCKED
}
