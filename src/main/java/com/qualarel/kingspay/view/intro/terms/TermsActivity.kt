/*
 * Shows the terms screen, injects its presenter and turns toolbar, button and link clicks into
 * presenter calls or document launches. Accepting sets RESULT_OK and finishes once the presenter's
 * accept stream emits. Back presses and toolbar navigation both go through the presenter instead
 * of the default back handling. All subscriptions, including the presenter's finish stream, are
 * collected into one CompositeDisposable held by destroyDisposables.
 */
package com.qualarel.kingspay.view.intro.terms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qualarel.kingspay.App
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.util.helper.UrlLauncher
import com.qualarel.kingspay.view.BaseActivity
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.kingschat.kingspay.R
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_terms.*

class TermsActivity : BaseActivity() {

    lateinit var presenter: TermsPresenter


    // super is not called, so back does not close the activity by default; it only signals the
    // presenter.
    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms)
        (activityComponent as TermsActivityComponent).inject(this)
        destroyDisposables.set(CompositeDisposable(
                activity_terms_toolbar
                        .navigationClicks().subscribe({
                            presenter.onBackClicked()
                        }),
                activity_terms_accept_button
                        .debouncedClicks().subscribe({
                            presenter.acceptTerms()
                        }),
                activity_terms_of_service
                        .debouncedClicks()
                        .subscribe {
                            // Opens the terms of service document through UrlLauncher, with this
                            // activity as the context.
                            UrlLauncher.launchUrl(this,"https://docs.google.com/document/d/TERMS_OF_SERVICE_DOCUMENT_ID")
                        },
                activity_terms_privacy_policy
                        .debouncedClicks()
                        .subscribe {
                            UrlLauncher.launchUrl(this,"https://docs.google.com/document/d/PRIVACY_POLICY_DOCUMENT_ID")
                        },
                presenter.acceptTermsObservable
                        .subscribe {
                            // RESULT_OK tells the caller the terms were accepted before the screen
                            // closes.
                            setResult(Activity.RESULT_OK)
                            finish()
                        },
                presenter.subscribeToFinish()
        ))
    }

    override fun build(savedInstanceState: Bundle?): ActivityComponent {
        return TermsComponentImpl.builder()
                .activityModule(ActivityModule(this))
                .appComponent(App.component(application))
                .build()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, TermsActivity::class.java)
        }
    }


    interface TermsActivityComponent : ActivityComponent {
        fun inject(activity: TermsActivity)
    }
}
