/*
 * Sealed AppError base; PhoneTakenError and VerifyEmailError extend it.
 */
package com.obrenia.errorhandler

sealed class ErrorBase : AppError
