/*
 * Each test creates accounts directly on the shared stub sign-in server, then calls the app's own
 * LoginDao taken from the application component and blocks on the returned Single. Results are
 * compared as Either values: Right(Unit) for success, or Left holding the specific AppError that
 * the screens receive for each refusal.
 */
package com.qualarel.kingspay.dao

import authentication.Authentication
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.InvalidVerificationTokenError
import com.obrenia.errorhandler.LoginFailedError
import com.obrenia.errorhandler.PhoneNotRegisteredError
import com.obrenia.errorhandler.VerifyEmailError
import com.qualarel.kingspay.App
import com.qualarel.kingspay.AppTestRunner
import org.funktionale.either.Either
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** How the sign-in server's refusals reach the screens. */
@RunWith(AppTestRunner::class)
class LoginDaoTest {

    private val accounts = AppTestRunner.servers.accounts
    private val dao = App.getComponent(RuntimeEnvironment.getApplication()).loginDao()
    /**
     * A per-run suffix keeps names, addresses and phone numbers apart from those of earlier tests,
     * since AppTestRunner starts the servers once and they keep their accounts.
     */
    private val n = System.nanoTime() % 1_000_000

    /**
     * Builds an email-only LogInRequest and blocks until the Single delivers its Either.
     */
    private fun emailLogin(email: String, password: String) = dao.logIn(Authentication.LogInRequest.newBuilder()
            .setEmail(Authentication.LogInRequest.EmailLogInData.newBuilder().setEmail(email).setPassword(password).build())
            .build()).blockingGet()

    @Test
    fun aWrongPasswordFailsTheLogin() {
        accounts.createUser("Ada", "ada$n", "ada$n@mail.example", null, "secret1")

        assertEquals(Either.Left<AppError, Unit>(LoginFailedError), emailLogin("ada$n@mail.example", "wrong1"))
    }

    @Test
    fun anUnconfirmedAddressAsksForTheConfirmationAndABadTokenIsRefused() {
        val account = accounts.createUnconfirmedUser("Ada", "ada$n", "ada$n@mail.example", "secret1")

        assertEquals(Either.Left<AppError, Unit>(VerifyEmailError("ada$n@mail.example", account.quickMailVerificationToken)),
                emailLogin("ada$n@mail.example", "secret1"))
        // left().toOption() is None for a Right, so exists is false and the check fails unless the
        // result is Left holding InvalidVerificationTokenError.
        assertTrue(dao.loginWithEmailVerificationSingle().blockingGet().left().toOption().exists { it is InvalidVerificationTokenError })
    }

    @Test
    fun aPhoneNumberLoginNeedsARegisteredNumber() {
        // The suffix is padded to seven digits behind a three-digit prefix, for example n = 42
        // gives 8030000042; the free number differs only in its prefix, 8050000042.
        val taken = LoginDao.RegistrationData(countryCode = "+234", phoneNumber = "803" + n.toString().padStart(7, '0'))
        val free = taken.copy(phoneNumber = "805" + n.toString().padStart(7, '0'))
        accounts.createUser("Ada", "ada$n", null, taken.countryCode + taken.phoneNumber, "secret1")

        assertEquals(Either.Right<AppError, Unit>(Unit), dao.verifyIfNumberExistSingle(taken).blockingGet())
        assertEquals(Either.Left<AppError, Unit>(PhoneNotRegisteredError), dao.verifyIfNumberExistSingle(free).blockingGet())
    }
}
