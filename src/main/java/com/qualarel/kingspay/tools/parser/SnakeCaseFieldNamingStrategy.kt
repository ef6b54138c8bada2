package com.qualarel.kingspay.tools.parser

import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

/**
 * Names JSON keys in snake_case: every capital letter of the field name becomes an underscore
 * and its lower-case form, so createdAt is read and written as created_at.
 */
class SnakeCaseFieldNamingStrategy : FieldNamingStrategy {

    override fun translateName(field: Field): String {
        val name = field.name
        val builder = StringBuilder(name.length + 4)
        for (char in name) {
            if (char.isUpperCase()) {
                if (builder.isNotEmpty()) builder.append('_')
                builder.append(char.lowercaseChar())
            } else {
                builder.append(char)
            }
        }
        return builder.toString()
    }
}
