/*
 * Lets the user choose between adding an institution and opening a merchant account. In onCreate,
 * after the layout is inflated, each card and the toolbar navigation are turned into click
 * streams. All three subscriptions share one CompositeDisposable that is passed to
 * destroyDisposables. Choosing the institution card starts AddInstitutionActivity, while the
 * merchant option leaves the app for a web page.
 */
package com.qualarel.kingspay.view.addinstitution.account

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.qualarel.kingspay.App
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.addinstitution.AddInstitutionActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.kingschat.kingspay.R
import io.reactivex.disposables.CompositeDisposable

class SelectAccountTypeActivity : BaseActivity() {

    /**
     * Builds the account component from the application component and an ActivityModule bound to
     * this activity.
     */
    override fun build(bundle: Bundle?): ActivityComponent {
        return DaggerAddInstitutionAccountComponent.builder()
                .setAppComponent(App.getComponent(application))
                .setModuleComponent(ActivityModule(this))
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_account_type)

        destroyDisposables.set(CompositeDisposable(
            findViewById<MaterialToolbar>(R.id.activity_select_account_type_toolbar)
                .navigationClicks()
                .subscribe {
                    // Toolbar navigation behaves like the system back button.
                    onBackPressed()
                },
            findViewById<MaterialCardView>(R.id.activity_select_account_type_institution)
                .debouncedClicks()
                .subscribe {
                    // This screen is not finished here, so backing out of AddInstitutionActivity
                    // returns to it.
                    startActivity(AddInstitutionActivity.createIntent(this))
                },
            findViewById<MaterialCardView>(R.id.activity_select_account_type_merchant_account)
                .debouncedClicks()
                .subscribe {
                    // An implicit ACTION_VIEW intent, so the fixed merchant address opens in
                    // whichever app the system resolves for it, typically a browser.
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("https://merchant.example")
                    })
                }
        ))
    }

    companion object {
        /**
         * A plain intent with no extras, since the screen reads no input.
         */
        fun intent(context: Context): Intent {
            return Intent(context, SelectAccountTypeActivity::class.java)
        }
    }
}
