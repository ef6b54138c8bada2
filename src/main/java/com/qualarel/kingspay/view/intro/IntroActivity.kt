/*
 * Runs the intro screen's sign-in flow by turning LoginPresenter streams into screen launches and
 * passing activity results back to the presenter. A login tap starts the KingsChat OAuth intent
 * when its package is installed and the intent resolves, and otherwise opens LoginActivity. An OK
 * OAuth result submits the returned code. A later confirmation result triggers a terms check,
 * which either shows TermsActivity or goes straight home. Presenter errors are shown by the error
 * manager.
 */
package com.qualarel.kingspay.view.intro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.amplitude.api.AmplitudeClient
import com.qualarel.kingspay.App
import com.qualarel.kingspay.analytics.ScreensAnalytics
import com.qualarel.kingspay.analytics.currentScreen
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.dao.OAuthIntentBuilder
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.util.helper.logAnalytics
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.home.HomeActivity
import com.qualarel.kingspay.view.intro.confirm.ConfirmLoginViaKingsChatActivity
import com.qualarel.kingspay.view.intro.login.LoginActivity
import com.qualarel.kingspay.view.intro.register.RegistrationFlowActivity
import com.qualarel.kingspay.view.intro.terms.TermsActivity
import com.google.android.material.button.MaterialButton
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class IntroActivity : BaseActivity() {

    @Inject
    lateinit var presenter: LoginPresenter
    @Inject
    lateinit var kingsChatLoginDao: OAuthIntentBuilder
    @Inject
    lateinit var analytics: AmplitudeClient

    /**
     * The root FrameLayout is looked up lazily, on first use, which comes after setContentView in
     * onCreate. Both handlers share that root, and the snackbar handler builds its text from the
     * error through ErrorMessages and resources.
     */
    private val errorManager by lazy {
        ErrorDisplayManager(
                listOf(
                        ViewGroupErrorHandler(findViewById<FrameLayout>(R.id.intro_activity_root)),
                        SnackbarErrorHandler({ ErrorMessages.getErrorMessage(it, resources) }, findViewById<FrameLayout>(R.id.intro_activity_root)))
        )
    }

    /**
     * onCreate casts the component built here to IntroComponent before injecting, so whatever this
     * returns must implement that interface.
     */
    override fun build(savedInstanceState: Bundle?): ActivityComponent {
        return IntroComponentImpl.builder()
                .activityModule(ActivityModule(this))
                .appComponent(App.component(this.application))
                .build()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only RESULT_OK is handled here, and any other OAuth result is dropped without
            // reaching super. On OK, a null Intent or a missing code extra throws a
            // RuntimeException instead of submitting a code.
            REQUEST_CODE_OAUTH -> when (resultCode) {
                Activity.RESULT_OK -> {
                    presenter.submitCode((data ?: throw RuntimeException("No response for KingsChat"))
                            .getStringExtra(ARG_OAUTH_CODE) ?: throw RuntimeException("No code from KingsChat"))
                }
            }
            // Arrives after the KingsChat confirmation screen. On OK, the outcome of the terms
            // check comes back through termsConfirmation or termsDeclined.
            REQUEST_CODE_TERMS_CONFIRM -> when (resultCode) {
                Activity.RESULT_OK -> {
                    presenter.requestTermsCheck()
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
            REQUEST_CODE_TERMS_VIEW -> when (resultCode) {
                Activity.RESULT_OK -> {
                    openHomeAndFinish()
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        (activityComponent as IntroComponent).inject(this)

        logAnalytics(analytics, currentScreen(ScreensAnalytics.Login, "unknown"))

        // The flag is set through createIntent(clear = true), and clearing happens before any
        // subscription below exists.
        val clear = intent.getBooleanExtra(INTENT_ARGS_CLEAR, false)
        if (clear) {
            presenter.clearUser()
        }

        // All subscriptions are bundled into one CompositeDisposable. The presenter's inputs are
        // PublishSubjects, so a code or terms request sent before these subscriptions exist would
        // not reach them.
        destroyDisposables.set(CompositeDisposable(
                presenter.errors
                        .subscribe(errorManager::show),

                presenter.kingsChatConfirmation
                        .subscribe {
                            startActivityForResult(ConfirmLoginViaKingsChatActivity.createIntent(this), REQUEST_CODE_TERMS_CONFIRM)
                        },

                presenter.termsConfirmation
                        .subscribe {
                            startActivityForResult(TermsActivity.createIntent(this), REQUEST_CODE_TERMS_VIEW)
                        },

                presenter.termsDeclined
                        .subscribe {
                            openHomeAndFinish()
                        },

                findViewById<MaterialButton>(R.id.intro_login_button)
                        .debouncedClicks()
                        .subscribe {
                            val intent = kingsChatLoginDao.createOAuthIntent()
                            // The OAuth path needs both checks to pass. The fallback LoginActivity
                            // is started without a request code, so its result never reaches
                            // onActivityResult.
                            if (kingsChatLoginDao.isPackageInstalled() && kingsChatLoginDao.canResolveIntent(intent)) {
                                startActivityForResult(intent, REQUEST_CODE_OAUTH)
                            } else {
                                startActivity(LoginActivity.createIntent(this))
                            }
                        },

                findViewById<MaterialButton>(R.id.intro_register_button)
                        .debouncedClicks()
                        .subscribe {
                            startActivity(RegistrationFlowActivity.createIntent(this))
                        }
        ))
    }

    /**
     * Both terms outcomes end here. HomeActivity is started first, then this activity finishes
     * after any exit transition, so it is not left on the back stack.
     */
    private fun openHomeAndFinish() {
        startActivity(HomeActivity.createIntent(this))
        androidx.core.app.ActivityCompat.finishAfterTransition(this)
    }

    companion object IntentFactory {

        private const val INTENT_ARGS_CLEAR = "args_clear"
        private const val ARG_OAUTH_CODE = "code"

        /**
         * onActivityResult routes results by these request codes, so each one must stay distinct.
         */
        private const val REQUEST_CODE_OAUTH = 1
        private const val REQUEST_CODE_TERMS_CONFIRM = 2
        private const val REQUEST_CODE_TERMS_VIEW = 3

        fun createIntent(context: Context, clear: Boolean = false): Intent {
            return Intent(context, IntroActivity::class.java)
                    .putExtra(INTENT_ARGS_CLEAR, clear)
        }

    }
}
