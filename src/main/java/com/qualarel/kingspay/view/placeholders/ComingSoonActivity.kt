package com.qualarel.kingspay.view.placeholders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.kingschat.kingspay.R
import kotlinx.android.synthetic.main.activity_coming_soon.*

/**
 * Shown for the services that are not offered yet (bills, virtual card, utilities, institution
 * payments). Its button only closes it.
 */
class ComingSoonActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coming_soon)

        coming_soon_button.setOnClickListener { finish() }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, ComingSoonActivity::class.java)

        fun newIntent(context: Context) = createIntent(context)
    }
}
