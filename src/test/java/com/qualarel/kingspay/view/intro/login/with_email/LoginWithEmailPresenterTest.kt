/*
 * Drives LoginWithEmailPresenter directly, with no screen. Its schedulers are trampoline, so its
 * work runs on the calling thread, and it gets the app's login DAO and a CountryCodeSolver on the
 * app. Each test subscribes with test() before calling setUsername, setPassword and login, so
 * every later emission is recorded.
 */
package com.qualarel.kingspay.view.intro.login.with_email

import com.qualarel.kingspay.App
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.tools.extensions.CountryCodeSolver
import com.qualarel.kingspay.util.ValidationError
import com.qualarel.kingspay.view.intro.IntroKit
import io.reactivex.schedulers.Schedulers
import org.funktionale.option.Option
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Which kind of login a login name is: a phone number (normalised to +country), an email or a username. */
@RunWith(AppTestRunner::class)
class LoginWithEmailPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val presenter = LoginWithEmailPresenter(Schedulers.trampoline(), Schedulers.trampoline(),
            App.getComponent(app).loginDao(), CountryCodeSolver(app))

    @Test
    fun aNumberWithTheInternationalPrefixLogsInAsThatPhoneNumber() {
        val account = IntroKit.newUser()
        val success = presenter.loginSuccess.test()

        // The account's number, country code included, is prefixed with "00", so "2348031234567"
        // is typed as "002348031234567" and must reach the same account.
        presenter.setUsername("00" + account.phone)
        presenter.setPassword("secret1")
        presenter.login()

        IntroKit.waitUntil("the login") { success.valueCount() == 1 }
    }

    @Test
    fun eachKindOfLoginNameHasItsOwnValidation() {
        val validation = presenter.loginNameValidation.test()

        // One name of each kind: digits only, an address without a full domain, a name with a
        // space, and one starting with "@". Each goes through login() once.
        listOf("0048", "ada@mail", "ada lovelace", "@ada").forEach {
            presenter.setUsername(it)
            presenter.login()
        }

        // Exactly four values are expected, in input order, one per login() call; "@ada" passes
        // and emits None.
        validation.assertValues(Option.Some(ValidationError.INVALID_PHONE_NUMBER), Option.Some(ValidationError.INVALID_EMAIL),
                Option.Some(ValidationError.INVALID_USERNAME), Option.None)
    }
}
