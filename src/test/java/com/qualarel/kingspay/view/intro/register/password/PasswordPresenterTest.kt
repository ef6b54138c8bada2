/*
 * Exercises PasswordPresenter without a screen. It and its FormValidator run on trampoline
 * schedulers, so every call emits before returning. Each field has its own error stream and
 * submissions have another, so a test subscribes with test() first and then reads which streams
 * received what.
 */
package com.qualarel.kingspay.view.intro.register.password

import com.qualarel.kingspay.App
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.util.FormValidator
import com.qualarel.kingspay.util.ValidationError
import io.reactivex.schedulers.Schedulers
import org.funktionale.option.Option
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The sign-up form's rules (FormValidator): each field is checked when it loses focus and on submit. */
@RunWith(AppTestRunner::class)
class PasswordPresenterTest {

    private val presenter = PasswordPresenter(Schedulers.trampoline(), Schedulers.trampoline(),
            FormValidator(Schedulers.trampoline()), App.getComponent(RuntimeEnvironment.getApplication()).loginDao())

    @Test
    fun submittingChecksEveryFieldAndSendsNothingWhileOneIsWrong() {
        val email = presenter.emailErrors.test()
        val fullName = presenter.fullNameErrors.test()
        val username = presenter.usernameErrors.test()
        val password = presenter.passwordErrors.test()
        val submitted = presenter.submitEvents.test()

        // The full name is never set, so submitting must report it as an empty field.
        presenter.setEmail("not an email")
        presenter.setUsername("no spaces")
        presenter.setPassword("1234")
        presenter.submit()

        email.assertValue(Option.Some(ValidationError.INVALID_EMAIL))
        fullName.assertValue(Option.Some(ValidationError.EMPTY_FIELD))
        username.assertValue(Option.Some(ValidationError.INVALID_USERNAME))
        password.assertValue(Option.Some(ValidationError.INVALID_PASSWORD))
        // A single invalid field is enough to hold back the submit event, and here every field is
        // invalid.
        submitted.assertNoValues()
    }

    @Test
    fun aFieldIsCheckedAgainWhenItLosesFocus() {
        val email = presenter.emailErrors.test()

        presenter.setEmail("ada@mail.example")
        presenter.validateEmail()

        // Exactly one None is expected, so setEmail alone emits nothing and only validateEmail
        // reports.
        assertEquals(listOf<Option<ValidationError>>(Option.None), email.values())
    }
}
