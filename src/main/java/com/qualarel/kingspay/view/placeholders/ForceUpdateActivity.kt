package com.qualarel.kingspay.view.placeholders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qualarel.kingspay.helpers.AppLauncher
import com.kingschat.kingspay.R
import kotlinx.android.synthetic.main.activity_force_update.*

/**
 * Opened when Remote Config's minimum version is above this app's version. The only way on is
 * the store page of the app; the screen that opened it has finished, so Back leaves the app.
 */
class ForceUpdateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_update)

        force_update_button.setOnClickListener { AppLauncher.openKingsPayStore(this) }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, ForceUpdateActivity::class.java)

        fun newIntent(context: Context) = createIntent(context)
    }
}
