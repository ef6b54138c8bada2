/*
 * Shows a waiting dialog that counts down from 30 seconds, writing the time left into its subtitle
 * each second, then returns RESULT_OK to the caller and closes. The presenter supplies two
 * streams: a per-second countdown and a signal that fires when the countdown reaches zero. Both
 * subscriptions go into one CompositeDisposable that is set on destroyDisposables.
 */
package com.qualarel.kingspay.view.payment.pending

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.qualarel.kingspay.App
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.view.BaseActivity
import com.kingschat.kingspay.R
import io.reactivex.disposables.CompositeDisposable

class PendingActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PendingActivity::class.java)
        }
    }

    lateinit internal var presenter: PendingPresenter

    override fun build(savedInstanceState: Bundle?): ActivityComponent {
        return PendingComponentImpl.builder()
                .setActivityModule(ActivityModule(this))
                .setAppComponent(App.getAppComponent(application))
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pending_dialog)
        (activityComponent as PendingComponent).inject(this)

        // Touches outside the dialog window do not finish the activity.
        setFinishOnTouchOutside(false)

        val subtitle: TextView = findViewById(R.id.pending_dialog_subtitle)

        // The interval stream is cold, so each subscription runs its own timer. The subtitle shows
        // 30, 29, and so on down to 0.
        destroyDisposables.set(CompositeDisposable(

                presenter.timeLeftObservable
                        .subscribe { timeLeft ->
                            subtitle.text = getString(R.string.pending_dialog_subtitle, timeLeft)
                        },

                presenter.onFinished()
                        .subscribe { _ ->
                            setResult(Activity.RESULT_OK, Intent())
                            finish()
                        }
        ))
    }
}
