/*
 * Shows a maintenance screen whose message names when maintenance ends, or says the end time is
 * unknown, and offers an exit button and a contact-support button. The end time comes from an
 * optional epoch-millisecond extra that createIntent adds only when the Option holds a value;
 * onCreate reads it with 0 as the default.
 */
package com.qualarel.kingspay.view.maitanance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qualarel.kingspay.App
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.view.BaseActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.kingschat.kingspay.R
import io.reactivex.disposables.CompositeDisposable
import org.funktionale.option.Option
import java.text.SimpleDateFormat
import java.util.Locale

class MaintenanceActivity : BaseActivity() {
    companion object {
        private const val KEY_MAINTENANCE_TIME = "maintenance_time"

        /**
         * An empty Option adds no extra, and onCreate then shows the unknown-time text; a present
         * value of 0 is shown the same way.
         */
        fun createIntent(context: Context, maintenanceTimeOption: Option<Long>) =
            Intent(context, MaintenanceActivity::class.java).also { intent ->
                maintenanceTimeOption.forEach {
                    intent.putExtra(KEY_MAINTENANCE_TIME, it)
                }
            }
    }

    private val component by lazy {
        activityComponent as MaintenanceComponent
    }

    override fun build(savedInstanceState: Bundle?): ActivityComponent = DaggerMaintenanceComponent.builder()
        .setAppComponent(App.appComponent(application))
        .setAppModule(ActivityModule(this))
        .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance)

        val maintenanceTimestamp = intent.getLongExtra(KEY_MAINTENANCE_TIME, 0L)
        val maintenanceEndTime = if (maintenanceTimestamp == 0L) {
            getString(R.string.maintenance_unknown_time)
        } else {
            // The pattern gives the weekday and 12-hour clock in the device's time zone, for
            // example "Monday 3PM".
            val maintenanceTime = SimpleDateFormat("EEEE ha", Locale.ENGLISH)
                .format(maintenanceTimestamp)
            getString(R.string.maintenance_time, maintenanceTime)
        }
        findViewById<MaterialTextView>(R.id.activity_maintenance_description).text =
            getString(R.string.maintenance_description, maintenanceEndTime)

        // Both click subscriptions are kept in one composite so they are released together.
        destroyDisposables.set(CompositeDisposable(
            findViewById<MaterialButton>(R.id.activity_maintenance_exit).debouncedClicks()
                .subscribe { finishAffinity() },
            findViewById<MaterialButton>(R.id.activity_maintenance_contact_support).debouncedClicks()
                .subscribe { component.intercomHelper().openMessenger() },
        ))
    }
}
