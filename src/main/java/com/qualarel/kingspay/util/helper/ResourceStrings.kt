package com.qualarel.kingspay.util.helper

/**
 * The texts that explain which cards a payment can use; AndroidResourceStrings reads them from
 * the app's string resources.
 */
interface ResourceStrings {
    fun getPrimaryText(isUnifiedBusiness: Boolean): String

    fun getSecondaryText(isUnifiedBusiness: Boolean): String

    fun getPrimaryText(): String

    fun getSecondaryText(): String
}
