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
import io.reactivex.p_2
import io.reactivex.subjects.BehaviorSubject

abstract class BaseActivity : AppCompatActivity(), ActivityComponentBuilder {

    lateinit var activityComponent: ActivityComponent

    protected val pauseDisposables = io.reactivex.disposables.d()
    protected val destroyDisposables = io.reactivex.disposables.d()
    private val resumeDisposables = io.reactivex.disposables.d()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate. Fragments restored there, such as
        // BaseDialogFragment in its onCreate, read activityComponent.
        activityComponent = createActivityComponent(savedInstanceState)
        super.onCreate(savedInstanceState)
        // Property initializers run in the constructor, so intentSubject already exists here
        // despite being declared below.
        intentSubject.onNext(p.c.b.b.a(intent))
    }

    /**
     * A BehaviorSubject replays the latest intent to subscribers that arrive late.
     */
    fun getIntents(): p_2<p.c.b.a_2<Intent>> = intentSubject

    override fun onDestroy() {
        super.onDestroy()

        destroyDisposables.a(Disposables.empty())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // New intents are pushed too, so subscribers see every intent, not only the launch one.
        intentSubject.onNext(p.c.b.b.a(intent))
    }

    override fun onPause() {
        super.onPause()

        pauseDisposables.a(Disposables.empty())
        // resumeDisposables is used only here and in onResume, matching each resume with its
        // pause.
        resumeDisposables.a(Disposables.empty())
    }

    override fun onResume() {
        super.onResume()

        // This is redone on every resume. The predicate passes only data with maintained set.
        resumeDisposables.a(activityComponent.serverStatusManager
                .getSharedStatus()
                .a(Predicate<ServerStatusManager.ServerStatusData> { it.maintained })
                .b { data ->
                    startActivity(MaintenanceActivity
                            .start(this, data.finishTimeOption))
                    // Closes this activity and the ones below it in the task, so back cannot
                    // return past the maintenance screen.
                    finishAffinity()
                })
    }

    private val intentSubject: BehaviorSubject<p.c.b.a_2<Intent>> = BehaviorSubject.create()
}
