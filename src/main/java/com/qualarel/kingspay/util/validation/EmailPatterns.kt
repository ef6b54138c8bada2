package com.qualarel.kingspay.util.validation

import android.util.Patterns
import java.util.regex.Pattern

object EmailPatterns {
    /**
     * Android's pattern for a whole e-mail address; use it with matcher(text).matches().
     */
    fun pattern(): Pattern = Patterns.EMAIL_ADDRESS
}
