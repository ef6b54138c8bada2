/*
 * Enumerates the analytics transaction kinds, with None for no kind.
 */
package com.qualarel.kingspay.analytics;

public enum AnalyticsTransactionType {
    Withdrawal, Recharge, Internal, External, None
}
