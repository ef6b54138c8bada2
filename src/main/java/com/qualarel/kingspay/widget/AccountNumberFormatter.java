package com.qualarel.kingspay.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Groups the digits by four as they are typed ("1234 5678 ..."), up to four groups; longer
 * numbers are regrouped by CardNumberFormatter.
 */
public class AccountNumberFormatter implements TextWatcher {

    private static final char SPACE = ' ';
    private static final int MAX_SPACES = 3;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        int length = editable.length();
        // Every fifth position is a group separator: a space left there at the end by a
        // deletion is removed, a digit typed there is moved behind a new space.
        if (length > 0 && length % 5 == 0) {
            char lastChar = editable.charAt(length - 1);
            if (lastChar == SPACE) {
                editable.delete(length - 1, length);
            } else if (Character.isDigit(lastChar) && countSpaces(editable) < MAX_SPACES) {
                editable.insert(length - 1, String.valueOf(SPACE));
            }
        }
    }

    private static int countSpaces(CharSequence text) {
        int spaces = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == SPACE) {
                spaces++;
            }
        }
        return spaces;
    }
}
