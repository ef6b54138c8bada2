/*
 * Error holding an email and a token whose toString reports only whether each is empty, while
 * equality and hashing still use the real values.
 */
package com.obrenia.errorhandler

@Suppress("EqualsOrHashCode")
class VerifyEmailError(private val email: String, private val quickMailVerificationToken: String) : ErrorBase() {
    override fun toString(): String {
        return "VerifyEmailError(" +
                "email='" + (if(email.isNotEmpty()) "Not empty" else "Empty") + "', " +
                "quickMailVerificationToken='" + (if(quickMailVerificationToken.isNotEmpty()) "Not empty" else "Empty") + "')"
    }

    override fun equals(other: Any?) =
            this === other || (other is VerifyEmailError && email == other.email && quickMailVerificationToken == other.quickMailVerificationToken)

    /**
     * Combines both hashes with a 31 multiplier, covering the same two fields equals compares.
     */
    override fun hashCode() = email.hashCode() * 31 + quickMailVerificationToken.hashCode()
}
