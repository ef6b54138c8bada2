/*
 * Enumerates the five app places an analytics event can name.
 */
package com.qualarel.kingspay.analytics;

public enum AnalyticsPlace {
    Main,
    Profile,
    Drawer,
    Payment,
    KingsChat
}
