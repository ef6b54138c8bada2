/*
 * Formats BigDecimal amounts for a currency, parses them back, and converts between plain and
 * display amount strings.
 */
package com.qualarel.kingspay.view.payment.amount;

import com.qualarel.kingspay.util.Currency;

import java.math.BigDecimal;

public interface AmountFormatter {
    String format(BigDecimal bigDecimal, Currency currency);

    BigDecimal parse(String number);

    String toPlainAmount(String displayAmount);

    String toDisplayAmount(String plainAmount);
}
