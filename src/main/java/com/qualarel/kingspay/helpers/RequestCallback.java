/*
 * Single-method callback that receives an AnalyticsEvent result.
 */
package com.qualarel.kingspay.helpers;

public interface RequestCallback {
    void onResult(AnalyticsEvent result);
}
