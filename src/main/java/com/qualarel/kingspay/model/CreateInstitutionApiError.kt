package com.qualarel.kingspay.model

import com.obrenia.errorhandler.AppError
import functional.core.result.ErrorResult
import functional.core.result.toErrorResult

data class CreateInstitutionApiError(
    val errors: HashMap<String, List<String>>,
    val statusCode: Int
) : AppError {

    /**
     * Joins a key with its messages: "name" mapped to ["is required", "too short"] gives "name is
     * required, too short". None stays None.
     */
    private fun formatError(it: ErrorResult<String>): ErrorResult<String> {
        if (it.isNone()) {
            return ErrorResult.None
        }

        val errorKey = it.get()
        val errorKeyAndValues = "$errorKey ${errors[errorKey]?.joinToString()}"
        return ErrorResult.Some(errorKeyAndValues)
    }

    fun messages(): ErrorResult<String> = errors.keys.toErrorResult()
        .let { formatError(it) }
}
