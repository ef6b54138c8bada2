/*
 * Sets up process-wide services when the application starts: date-time support, Amplitude
 * analytics, RxJava error routing, the Dagger component graph, Stripe payments, WorkManager and
 * Intercom. The component must be built before anything reads it, because onCreate then subscribes
 * to its preference streams and hands its sync worker factory to WorkManager. Each user id
 * emission updates the Amplitude user, and each logout emission restarts the intro screen in a
 * fresh task. The four companion accessors all cast the Application back to App to reach the one
 * component.
 */
package com.qualarel.kingspay

import android.app.Application
import android.content.Intent
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import com.amplitude.api.Amplitude
import com.qualarel.kingspay.analytics.CrashlyticsErrorReporter
import com.qualarel.kingspay.dagger.AppComponent
import com.qualarel.kingspay.dagger.AppModule
import com.qualarel.kingspay.dagger.DaggerAppComponent
import com.qualarel.kingspay.dagger.NetworkModule
import com.qualarel.kingspay.tools.ErrorHandler
import com.qualarel.kingspay.tools.FirebaseConfiguration
import com.qualarel.kingspay.util.config.Money
import com.qualarel.kingspay.util.helper.LogUtils
import com.qualarel.kingspay.view.intro.IntroActivity
import com.qualarel.kingspay.worker.WorkerModule
import com.soldatro.rxtracer.RxTracer
import com.stripe.android.PaymentConfiguration
import io.intercom.android.sdk.Intercom
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import org.funktionale.option.Option
import com.jakewharton.threetenabp.AndroidThreeTen

class App : MultiDexApplication() {

    /**
     * Assigned only in initComponent, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var component: AppComponent

    companion object {
        /**
         * Throws ClassCastException when the given Application is not an App; the other three
         * accessors delegate here.
         */
        fun getComponent(app: Application): AppComponent = (app as App).component
        fun getAppComponent(app: Application): AppComponent = getComponent(app)
        fun component(app: Application): AppComponent = getComponent(app)
        fun appComponent(app: Application): AppComponent = getComponent(app)
    }

    override fun onCreate() {
        super.onCreate()

        MultiDex.install(this)

        AndroidThreeTen.init(this)
        val instance = Amplitude.getInstance()
        instance.initialize(this, Money.key)
        instance.enableForegroundTracking(this)

        // Set before the RxJava handler is installed, because RxErrorHandler forwards every
        // throwable to ErrorHandler.report.
        ErrorHandler.setHandler(CrashlyticsErrorReporter())
        initErrorHandling()
        // Must run before the preference subscriptions and the worker factory setup below, which
        // all read component.
        initComponent()
        PaymentConfiguration.init(
            applicationContext,
            "YOUR_STRIPE_PUBLISHABLE_KEY"
        )

        component.preferences.observeUserId().subscribe(AmplitudeUserIdSubscriber)

        // NEW_TASK is needed to start an activity from an Application context, and CLEAR_TASK
        // drops the existing back stack so back navigation cannot return to the screens that were
        // open.
        component.preferences.observeLogout().subscribe {
            startActivity(IntroActivity.createIntent(this@App)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION))
        }

        // init workers
        val workerFactory = DelegatingWorkerFactory()
        workerFactory.addFactory(component.syncWorker)
        // Initializes WorkManager with the delegating factory so the sync worker can be built with
        // its dependencies from the component.
        WorkManager.initialize(this, Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build())

        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")
    }

    private fun initErrorHandling() {
        if (FirebaseConfiguration.isRxTracerEnabled()) {
            RxTracer.install()
        }
        // With a handler set, RxJava passes errors it cannot deliver to RxErrorHandler instead of
        // rethrowing them on the current thread.
        RxJavaPlugins.setErrorHandler(RxErrorHandler)
    }

    private fun initComponent() {
        val builder = DaggerAppComponent.builder()
        builder.appModule(AppModule(this))
        builder.networkModule(NetworkModule())
        builder.workerModule(WorkerModule())
        component = builder.build()
        // Fills any injected members of App from the graph just built.
        component.inject(this)
    }

    /**
     * Logs each throwable RxJava routes to the global handler, then reports it.
     */
    object RxErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            LogUtils.logError("rxjava error handler", "error", t)
            ErrorHandler.report(t)
        }
    }

    object AmplitudeUserIdSubscriber : Consumer<Option<String>> {
        override fun accept(userId: Option<String>) {
            val instance = Amplitude.getInstance()
            // An empty Option becomes null, so Amplitude is given a null user id.
            instance.setUserId(userId.orNull())
        }
    }

}
