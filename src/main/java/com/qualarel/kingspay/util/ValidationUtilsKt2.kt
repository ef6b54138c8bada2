/*
 * Provides field-validity checks; every text rule except the email check trims the input first.
 */
package com.qualarel.kingspay.util

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.qualarel.kingspay.util.validation.EmailPatterns
import kotlin.text.Regex

fun Phonenumber.PhoneNumber.isPhoneNumberValid(): Boolean = PhoneNumberUtil.getInstance().isValidNumber(this)

fun CharSequence.isEmailValid(): Boolean = EmailPatterns.pattern().matcher(this).matches()

fun CharSequence.isPasswordValid(): Boolean = this.trim().length >= 5

fun CharSequence.isUsernameValid(): Boolean = this.trim().matches(Regex("@?[\\p{Alnum}]*$"))

fun CharSequence.isVerificationCodeValid(): Boolean = this.trim().length == 6
