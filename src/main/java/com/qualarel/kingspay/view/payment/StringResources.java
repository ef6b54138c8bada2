/*
 * Declares string lookups by key, including formatted, quantity and plural variants that each take
 * one argument, along with resource identifiers and locale details.
 */
package com.qualarel.kingspay.view.payment;

public interface StringResources {
    int getInteger();

    String getString(String key);

    String getFormattedString(String key, String argument);

    int getIdentifier(String name);

    String getLocaleName();

    String getQuantityString(String key, String argument);

    String getLocale();

    String getPluralString(String key, String argument);
}
