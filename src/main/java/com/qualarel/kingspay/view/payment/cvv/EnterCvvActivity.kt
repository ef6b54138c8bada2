/*
 * Collects a CVV on a numeric keypad and returns it to the screen that started this one. `build`
 * assembles the Dagger component from this activity, its `ActivityViews` and the app component.
 * `ActivityViews` creates the keypad helper, capped at four digits, and the stream of next-button
 * taps. `onCreate` injects the presenter and then wires its streams to the UI: masked dots, the
 * next button's enabled state, and a submit that returns the code and closes.
 */
package com.qualarel.kingspay.view.payment.cvv

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.qualarel.kingspay.App
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.dagger.activity.BaseActivityComponent
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.setIsEnabled
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.payment.numericpad.NumericKeyboardHelper
import com.qualarel.kingspay.widget.NumericKeyboard
import com.google.android.material.button.MaterialButton
import com.kingschat.kingspay.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import com.jakewharton.rxbinding3.appcompat.navigationClicks

class EnterCvvActivity : BaseActivity() {

    companion object IntentFactory {
        /**
         * The intent carries no extras; the entered code comes back through `setResult` under the
         * "cvv" extra.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, EnterCvvActivity::class.java)
        }
    }

    /**
     * Set by `component.inject` in `onCreate`; reading it earlier throws.
     */
    lateinit var presenter: CvvPresenter

    override fun build(savedInstanceState: Bundle?): BaseActivityComponent {
        return EnterCvvComponentImpl
                .builder()
                .setCvvModule(ActivityModule(this))
                .setActivityModule(ActivityViews(this))
                .setAppComponent(App.getComponent(application))
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_cvv)
        // Injection follows `setContentView`, so the `findViewById` calls in `ActivityViews` can
        // find the layout's views.
        val component = activityComponent as EnterCvvComponent
        component.inject(this)

        // All four subscriptions are grouped into one `CompositeDisposable` held in
        // `destroyDisposables`.
        destroyDisposables.set(
                CompositeDisposable().apply {
                    add(findViewById<Toolbar>(IdResources.activity_enter_cvv_toolbar).navigationClicks()
                            .subscribe {
                                // Finishing without `setResult` leaves the caller with the default
                                // `RESULT_CANCELED`.
                                finish()
                            })
                    add(presenter.cvvLengthObservable
                            .subscribe {
                                findViewById<TextView>(IdResources.activity_enter_cvv_text)
                                        .text = "•".repeat(it)
                            })
                    add(presenter.cvvValidObservable
                            .subscribe {
                                // The button is enabled only while the presenter reports three or
                                // four digits.
                                findViewById<MaterialButton>(IdResources.activity_enter_cvv_next_button).setIsEnabled(it)
                            })
                    add(presenter.cvvSubmitObservable
                            .subscribe {
                                // The caller reads the entered code from the "cvv" extra of the
                                // result intent.
                                val intent = Intent().putExtra("cvv", it)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            })
                }
        )
    }

    inner class ActivityViews(
            private val activity: Activity
    ) {

        /**
         * `maxDigits` of 4 matches the validator's upper bound, and the empty `defaultValue` makes
         * input start blank.
         */
        fun createKeyboardHelper() =
                NumericKeyboardHelper(
                        activity.findViewById<NumericKeyboard>(IdResources.activity_enter_cvv_keyboard),
                        defaultValue = "", maxDigits = 4
                )

        /**
         * `share` lets several subscribers use one click listener on the next button.
         */
        fun cvvNextClicks(): Observable<Unit> =
                findViewById<MaterialButton>(IdResources.activity_enter_cvv_next_button)
                        .debouncedClicks()
                        .share()
    }
}
