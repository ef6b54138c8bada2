/*
 * Collects a PIN on a numeric keypad and shows the digits as bullets. It enables the next button
 * only for an allowed length and returns the PIN as the "pin" result extra. The PinViews inner
 * class is passed to the component builder as its module and exposes the keypad, the next-button
 * clicks and the pin limit from the launch intent. The injected presenter turns these into streams
 * that onCreate binds to the views. All subscriptions share one CompositeDisposable set on
 * destroyDisposables.
 */
package com.qualarel.kingspay.view.payment.pin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.qualarel.kingspay.App
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.setIsEnabled
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.payment.numericpad.NumericKeyboardHelper
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.kingschat.kingspay.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_enter_pin.*

class EnterPinActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, EnterPinActivity::class.java)
            // Activities started with this intent get a limit of 4. Without this extra, pinLimit
            // falls back to 12.
            intent.putExtra("pinLimit", 4)
            return intent
        }
    }

    lateinit internal var presenter: EnterPinPresenter

    override fun build(savedInstanceState: Bundle?): ActivityComponent {
        return EnterPinComponentImpl.builder()
                .setActivityModule(ActivityModule(this))
                .setEnterPinModule(PinViews(this))
                .setAppComponent(App.getAppComponent(application))
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_enter_pin)
        (activityComponent as EnterPinComponent).inject(this)

        activity_enter_pin_keyboard.hideDotButton()

        destroyDisposables.set(CompositeDisposable(
                activity_enter_pin_toolbar.navigationClicks()
                        .subscribe { finish() },

                presenter.pinLengths
                        .subscribe { length ->
                            activity_enter_pin_text.text = "\u2022".repeat(length)
                        },

                presenter.canSubmit
                        .subscribe { canSubmit ->
                            activity_enter_pin_next_button.setIsEnabled(canSubmit)
                        },

                presenter.pinValues
                        .subscribe { pin ->
                            val data = Intent()
                                    .putExtra("pin", pin)
                            setResult(Activity.RESULT_OK, data)
                            finish()
                        },

                presenter.pinLimitSingle
                        .subscribe { limit ->

                            activity_enter_pin_optional_limit.text = when(limit) {
                                // A limit of 4 gives the fixed-length message, 5 to 12 gives the
                                // range message, and any other value an empty label. The label is
                                // visible only when shortLimit is true, so a limit of 12 sets the
                                // range text but keeps it hidden.
                                4 -> resources.getString(R.string.enter_pin_limit_restricted_length, limit)
                                in 5..12 -> resources.getString(R.string.enter_pin_limit_range_length, limit)
                                else -> ""
                            }
                        },
                presenter.shortLimit
                        .subscribe { limit ->
                            activity_enter_pin_optional_limit.visibility = if (limit) View.VISIBLE else View.GONE
                        }
        ))

    }

    // As an inner class it reads pinLimit from the enclosing activity's intent rather than through
    // the activity parameter.
    inner class PinViews(private val activity: Activity) {

        fun createKeyboardHelper(pinLimit: Int): NumericKeyboardHelper {
            return NumericKeyboardHelper(
                    activity.activity_enter_pin_keyboard,
                    "",
                    pinLimit)
        }

        fun nextClicks(): Observable<Unit> {
            return activity.activity_enter_pin_next_button
                    .debouncedClicks()
                    .share()
        }

        val pinLimit: Int
            get() = (intent.extras?.get("pinLimit") ?: 12) as Int
    }
}
