/*
 * Holds an error body from the API, with Gson filling each field from its JSON key, so it can be
 * handled as an AppError. Every field is nullable, so a key missing from the body leaves its field
 * null.
 */
package com.qualarel.kingspay.helpers

import com.qualarel.kingspay.model.InterswitchTdsSecureData
import com.qualarel.kingspay.model.Transaction
import com.qualarel.kingspay.model.Transfer
import com.google.gson.annotations.SerializedName
import com.obrenia.errorhandler.AppError

/**
 * Gson reads the names given in SerializedName, not the Kotlin names, so blockade_time lands in
 * lockTime and can_save_fingerprint in canSaveOtp.
 */
data class ApiError(
        @SerializedName("message") val message: String?,
        @SerializedName("error") val error: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("reference") val reference: String?,
        @SerializedName("transaction") val transaction: Transaction?,
        @SerializedName("transfer") val transfer: Transfer?,
        @SerializedName("errors") val errors: List<String>?,
        @SerializedName("auth_data") val auth_data: String?,
        @SerializedName("status_code") val statusCode: Int?,
        @SerializedName("blockade_time") val lockTime: Long?,
        @SerializedName("can_save_fingerprint") val canSaveOtp: Boolean?,
        @SerializedName("three_d_secure_data") val tdsSecureData: InterswitchTdsSecureData?
) : AppError
