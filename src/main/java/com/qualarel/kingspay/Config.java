/*
 * Holds one app-wide flag, ENABLED, which parses to true.
 */
package com.qualarel.kingspay;

public final class Config {
  public static final boolean ENABLED = Boolean.parseBoolean("true");
}
