/*
 * Names the three deep link fields: currency, amount and title.
 */
package com.qualarel.kingspay.view.home;

public enum DeepLinkFields {
    CURRENCY, AMOUNT, TITLE
}
