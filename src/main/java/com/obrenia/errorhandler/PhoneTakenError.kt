/*
 * Data error carrying a message exposed through ErrorWithMessage.
 */
package com.obrenia.errorhandler

data class PhoneTakenError(override val message: String) : ErrorBase(), ErrorWithMessage
