/*
 * Holds lists of error strings keyed by name, plus a status code, as an AppError; messages()
 * reports only one key, together with its values.
 */
package com.qualarel.kingspay.model

import com.obrenia.errorhandler.AppError
import org.funktionale.option.Option
import org.funktionale.option.firstOption

data class CreateInstitutionApiError(
    val errors: HashMap<String, List<String>>,
    val statusCode: Int
) : AppError {

    private fun formatError(it: Option<String>): Option<String> {
        if (it.isEmpty()) {
            return Option.None
        }

        val errorKey = it.get()
        val errorKeyAndValues = "$errorKey ${errors[errorKey]?.joinToString()}"
        return Option.Some(errorKeyAndValues)
    }

    /**
     * The first key follows HashMap order, which is unspecified, and an empty map gives None. For
     * example, name → [taken, short] yields "name taken, short".
     */
    fun messages(): Option<String> = errors.keys.firstOption()
        .let { formatError(it) }
}
