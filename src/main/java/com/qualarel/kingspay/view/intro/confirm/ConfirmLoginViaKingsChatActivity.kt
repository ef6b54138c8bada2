/*
 * Lets the user continue as the account whose name the presenter loads, or switch to the login
 * screen instead. Button clicks are forwarded to the presenter, which updates the user preferences
 * and re-emits the event on the UI scheduler. The activity reacts to those streams either by
 * finishing with RESULT_OK or by opening LoginActivity and finishing. Every subscription is
 * created in onCreate and held together in one CompositeDisposable handed to destroyDisposables.
 */
package com.qualarel.kingspay.view.intro.confirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qualarel.kingspay.App
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.intro.login.LoginActivity
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.kingschat.kingspay.R
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_confirm_login_via_kings_chat.*

class ConfirmLoginViaKingsChatActivity : BaseActivity() {

    // This does not call super. The press goes to the presenter, whose back stream clears the user
    // preferences through the subscription made in onCreate.
    override fun onBackPressed() {
        component.presenter.backClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_confirm_login_via_kings_chat)

        destroyDisposables.set(
                CompositeDisposable(
                        activity_confirm_login_via_kingschat_toolbar.navigationClicks().subscribe { onBackPressed() },
                        activity_confirm_login_via_kingschat_continue_as.debouncedClicks().subscribe {
                            component.presenter.confirmLogin()
                        },
                        activity_confirm_login_via_kingschat_login.debouncedClicks().subscribe {
                            component.presenter.loginWithKingsPay()
                        },
                        component.presenter.confirmLoginClicks.subscribe {
                            // RESULT_OK tells the caller that the user confirmed, and the
                            // presenter has already enabled the user preference before this emits.
                            setResult(Activity.RESULT_OK)
                            finish()
                        },
                        component.presenter.loginWithKingsPayClicks.subscribe {
                            // This screen is finished so that it is not left beneath the login
                            // screen.
                            startActivity(LoginActivity.createIntent(this))
                            finish()
                        },
                        component.presenter.loggedInUserName.subscribe { name ->
                            activity_confirm_login_via_kingschat_continue_as.text = resources.getString(R.string.continue_as, name)
                        },
                        component.presenter.subscribeBackClicks()
                )
        )
    }

    // lazy defers the cast until first use. It throws if build produced a different component
    // type.
    private val component by lazy {
        activityComponent as ConfirmLoginViaKingsChatComponent
    }

    override fun build(savedInstanceState: Bundle?): ActivityComponent = DaggerConfirmLoginViaKingsChatComponent.builder().appComponent(App.component(application)).activityModule(ActivityModule(this)).build()

    companion object Navigator {

        fun createIntent(context: Context) = Intent(context, ConfirmLoginViaKingsChatActivity::class.java)
    }
}
