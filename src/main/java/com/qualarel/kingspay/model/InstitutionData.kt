/*
 * Holds institution details that Gson maps to snake_case JSON keys; being Serializable, the object
 * can be written whole with Java serialization.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only bvn is nullable; every other field, including documentPaths, is non-null in Kotlin and must
 * be passed to the constructor.
 */
data class InstitutionData(
        @SerializedName("name")val name: String,
        @SerializedName("bvn")val bvn: String?,
        @SerializedName("code")val code: String,
        @SerializedName("payment_type")val paymentType: String,
        @SerializedName("country")val country: String,
        @SerializedName("bio")val bio: String,
        @SerializedName("contact_person")val contactPerson: String,
        @SerializedName("contact_email")val contactEmail: String,
        @SerializedName("contact_phone_number")val contactPhoneNumber: String,
        @SerializedName("password")val password: String,
        @SerializedName("bank_code")val bankCode: String,// TODO: change to bank objects
        @SerializedName("account_number")val accountNumber: String,
        @SerializedName("document_paths")val documentPaths: List<String>,
        @SerializedName("document_type")val documentType: String) : Serializable
