/*
 * Maps an amount string to display text; the EnterTitleModule supplies the implementation.
 */
package com.qualarel.kingspay.view.payment.title;

public interface TitleFormatter {

  String format(String amount);
}
