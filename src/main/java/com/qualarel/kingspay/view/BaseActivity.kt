/*
 * Base activity that builds the activity component, republishes the launch intent and each new
 * intent, and scopes subscriptions to the lifecycle. Setting an empty disposable on pause or
 * destroy disposes whatever a subclass stored there. While resumed, it watches server status and
 * switches to the maintenance screen.
 */
package com.qualarel.kingspay.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityComponentBuilder
import com.qualarel.kingspay.tools.manager.ServerStatusManager
import com.qualarel.kingspay.view.maitanance.MaintenanceActivity
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Predicate
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.funktionale.option.Option
import org.funktionale.option.toOption

abstract class BaseActivity : AppCompatActivity(), ActivityComponentBuilder {

    lateinit var activityComponent: ActivityComponent

    protected val pauseDisposables = io.reactivex.disposables.SerialDisposable()
    protected val destroyDisposables = io.reactivex.disposables.SerialDisposable()
    private val resumeDisposables = io.reactivex.disposables.SerialDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate so that fragments restored inside super.onCreate, such as
        // BaseDialogFragment in its onCreate, can already read activityComponent.
        activityComponent = build(savedInstanceState)
        super.onCreate(savedInstanceState)
        intentSubject.onNext(intent.toOption())
    }

    fun getIntents(): Observable<Option<Intent>> = intentSubject

    override fun onDestroy() {
        super.onDestroy()

        destroyDisposables.set(Disposables.empty())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intentSubject.onNext(intent.toOption())
    }

    override fun onPause() {
        super.onPause()

        pauseDisposables.set(Disposables.empty())
        resumeDisposables.set(Disposables.empty())
    }

    override fun onResume() {
        super.onResume()

        // Only statuses with isMaintained set pass. The subscription is replaced on every resume
        // and cleared on pause, so the check runs only in the foreground.
        resumeDisposables.set(activityComponent.serverStatusManager()
                .sharedStatus
                .filter(Predicate<ServerStatusManager.ServerStatusData> { it.isMaintained })
                .subscribe { data ->
                    startActivity(MaintenanceActivity
                            .createIntent(this, data.finishTimeOption))
                    // Closes this activity and those below it in the task, so back navigation
                    // cannot return past the maintenance screen.
                    finishAffinity()
                })
    }

    /**
     * Replays the latest intent to subscribers that attach after onCreate; toOption turns a null
     * intent into an empty option.
     */
    private val intentSubject: BehaviorSubject<Option<Intent>> = BehaviorSubject.create()
}
