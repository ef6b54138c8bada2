package com.obrenia.errorhandler

/**
 * Error that means unknown credentials received from Firebase SDK
 *
 */
data class FirebaseUnknownCredentialsError(override val message: String) : ErrorBase(), ErrorWithMessage
