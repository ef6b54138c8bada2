/*
 * Regroups the digits of a card number in an editable field, acting only in afterTextChanged; the
 * other two TextWatcher callbacks do nothing. When the text is exactly 20 characters long, it
 * removes the spaces, clears the field and writes the digits back in one of two groupings, chosen
 * by the character just before the last one.
 */
package com.qualarel.kingspay.widget;

import android.text.Editable;
import android.text.TextWatcher;

public class CardNumberFormatter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only a length of exactly 20 triggers regrouping. The digit string must then hold at
        // least 12 characters for the first grouping or 15 for the second, or substring throws.
        if(editable.length() == 20) {
            // Despite the name, this reads index length - 2, the second-to-last character, not the
            // final one.
            char lastChar = editable.charAt(editable.length() - 2);
            String value = editable.toString().replace(" ", "");
            // The field is cleared before appending, so the rebuilt text replaces the old text
            // instead of following it.
            editable.clear();
            StringBuilder builder = new StringBuilder();
            // The character before the last one decides how the digits are regrouped
            if(' ' == lastChar) {
                builder.append(value.substring(0, 4))
                        .append(" ")
                        .append(value.substring(4, 8))
                        .append(" ")
                        .append(value.substring(8, 12))
                        .append(" ")
                        .append(value.substring(12));
            } else {
                // With 16 digits, this branch gives groups of 3, 4, 4, 4 and 1, as in "123 4567
                // 8901 2345 6".
                builder.append(value.substring(0, 3))
                        .append(" ")
                        .append(value.substring(3, 7))
                        .append(" ")
                        .append(value.substring(7, 11))
                        .append(" ")
                        .append(value.substring(11, 15))
                        .append(" ")
                        .append(value.substring(15));
            }
            editable.append(builder.toString());
        }
    }
}
