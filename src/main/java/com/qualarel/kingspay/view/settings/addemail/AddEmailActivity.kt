/*
 * Lets the user edit the profile email on a screen that is opened with the current email as an
 * extra and shows it in the text field. build creates the Dagger component with an AddEmailEvents
 * bound to this activity, so the presenter's input streams come from this activity's own views.
 * onCreate then injects the presenter and subscribes to its outputs: emailValid enables or
 * disables the save button, saveSuccess returns RESULT_OK and closes the screen, and errorOptions
 * go to an ErrorDisplayManager. The extra key written in createIntent must match the one read in
 * onCreate.
 */
package com.qualarel.kingspay.view.settings.addemail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qualarel.kingspay.App
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.util.helper.KeyboardUtils
import com.qualarel.kingspay.view.BaseActivity
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_add_email.*

class AddEmailActivity : BaseActivity() {

    // Set by the inject call in onCreate; reading it any earlier throws because it is lateinit.
    @Inject
    lateinit var presenter: AddEmailPresenter

    interface Component : ActivityComponent {
        fun inject(activity: AddEmailActivity)
    }

    override fun build(savedInstanceState: Bundle?): ActivityComponent = DaggerAddEmailComponent.builder()
        .activityModule(ActivityModule(this))
        .addEmailEvents(AddEmailEvents(this))
        .appComponent(App.getComponent(application))
        .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_email)

        (activityComponent as Component).inject(this)

        // The key must match createIntent; if the extra is absent this is null and the field
        // starts empty.
        val email = intent.getStringExtra("profile_email")
        activity_add_email_edit.setText(email)
        KeyboardUtils.toggleKeyboard(this)

        // All subscriptions go into one CompositeDisposable handed to destroyDisposables, so they
        // are released together.
        destroyDisposables.set(CompositeDisposable(
                presenter.emailValid.subscribe {
                    activity_add_email_save.isEnabled = it
                },

                activity_add_email_save.debouncedClicks().subscribe {
                    KeyboardUtils.hideKeyboard(this)
                },

                activity_add_email_toolbar.navigationClicks().subscribe {
                    KeyboardUtils.hideKeyboard(this)
                    finish()
                },

                presenter.saveSuccess.subscribe {
                    // RESULT_OK tells the caller the email change succeeded.
                    setResult(Activity.RESULT_OK)
                    finish()
                },

                presenter.errorOptions.subscribe(errorManager::showOptionError)))
    }

    // Lazy, so the root view is looked up only on first use, after setContentView has inflated the
    // layout.
    private val errorManager: ErrorDisplayManager<AppError> by lazy {
        ErrorDisplayManager(listOf(
                ViewGroupErrorHandler(activity_add_email_root),
                SnackbarErrorHandler(MessageFormatter<AppError> { error ->
                    ErrorMessages.getErrorMessage(error, resources)
                }, activity_add_email_root)))
    }


    // replay(1).refCount() lets several subscribers share one upstream subscription, and a late
    // subscriber gets the latest value, e.g. the current text when the save is clicked.
    class AddEmailEvents(private val activity: Activity) {
        fun textChanges(): Observable<String> = activity.activity_add_email_edit.textChangesObservable.replay(1).refCount()
        fun saveClicks(): Observable<Unit> = activity.activity_add_email_save.debouncedClicks()
                .doOnNext { KeyboardUtils.hideKeyboard(activity) }.replay(1).refCount()
    }


    companion object {
        /**
         * Puts the email under the same key that onCreate reads back.
         */
        fun createIntent(context: Context, email: String): Intent {
            return Intent(context, AddEmailActivity::class.java)
                    .putExtra("profile_email", email)
        }
    }
}
