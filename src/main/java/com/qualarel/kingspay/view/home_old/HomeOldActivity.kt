/*
 * Hosts the old home screen: a toolbar, a navigation drawer whose header shows the user's avatar,
 * name and username, and a fragment container that starts with the numeric pad. On creation it
 * builds and injects its Dagger component, wires the toolbar and drawer, and only then subscribes
 * to the presenter's profile streams, because those subscriptions write into header views that the
 * drawer setup looks up. Drawer selections go through one handler that swaps the fragment, starts
 * another activity, shares an invite or opens support. Two serial disposables split the
 * subscriptions by lifetime: profile updates last until onDestroy, and the force-update check runs
 * only while the activity is resumed.
 */
package com.qualarel.kingspay.view.home_old

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.amplitude.api.AmplitudeClient
import com.qualarel.kingspay.App
import com.qualarel.kingspay.analytics.AnalyticsPlace
import com.qualarel.kingspay.analytics.ScreensAnalytics
import com.qualarel.kingspay.analytics.ShareAnalytics
import com.qualarel.kingspay.analytics.currentScreen
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.tools.RandomStringGenerator
import com.qualarel.kingspay.util.helper.DialogHelper
import com.qualarel.kingspay.util.helper.logAnalytics
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.payment.history.PaymentHistoryActivity
import com.qualarel.kingspay.view.payment.numericpad.NumericPadFragment
import com.qualarel.kingspay.view.placeholders.ForceUpdateActivity
import com.google.android.material.navigation.NavigationView
import com.kingschat.kingspay.R
import com.squareup.picasso.Picasso
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.disposables.SerialDisposable
import javax.inject.Inject

class HomeOldActivity : BaseActivity() {

    @Inject
    lateinit var fragmentManager: FragmentManager
    @Inject
    lateinit var presenter: HomeOldActivityPresenter
    @Inject
    lateinit var analytics: AmplitudeClient
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var preferences: RandomStringGenerator

    /**
     * Holds the combined avatar, name and username subscriptions from onCreate, and disposes them
     * in onDestroy when replaced with an empty disposable.
     */
    private val drawerDisposables = SerialDisposable()
    /**
     * Holds the force-update subscription, which lives only between onResume and onPause, because
     * set() disposes whatever it held before.
     */
    private val resumeDisposables = SerialDisposable()

    private lateinit var toolbarTitle: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var drawerVersion: TextView
    private lateinit var navigationView: NavigationView
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var drawerImage: ImageView
    private lateinit var drawerName: TextView
    private lateinit var drawerUsername: TextView

    /**
     * Hands the profile username format resource to the component built in build().
     */
    inner class ProfileTextProvider(private val activity: Activity) {
        fun getUsernameFormat(): String {
            return activity.getString(R.string.profile_username_format)
        }
    }

    /**
     * Assembles the screen's component from the activity module, the text provider and the
     * application component; onCreate casts the resulting activityComponent back to
     * HomeOldComponent to inject this activity.
     */
    override fun build(savedInstanceState: Bundle?): ActivityComponent {
        return DaggerHomeOldComponent
                .builder()
                .activityModule(ActivityModule(this))
                .profileTextProvider(ProfileTextProvider(this))
                .appComponent(App.getComponent(application))
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_old)

        toolbarTitle = findViewById(R.id.add_email_toolbar_title)
        toolbar = findViewById(R.id.home_toolbar)
        drawerVersion = findViewById(R.id.drawer_version)
        navigationView = findViewById(R.id.navigation_view)
        drawerLayout = findViewById(R.id.drawer_layout)

        val component = activityComponent as HomeOldComponent
        // Must come before handleMenuItem and the subscriptions below, which use the injected
        // fragment manager, analytics client, Picasso and presenter.
        component.inject(this)
        component.intercomHelper().onResume()

        // Must run before the presenter subscriptions, because it assigns drawerImage, drawerName
        // and drawerUsername, and the subscriptions would otherwise hit uninitialised lateinit
        // views.
        setupToolbar()

        // Only a fresh start picks the initial drawer item; after recreation the fragment manager
        // already restores the shown fragment, so only the saved toolbar title is put back. The
        // settings item has no branch in handleMenuItem, so it is just checked and the title is
        // made visible.
        if (savedInstanceState == null) {
            handleMenuItem(
                    if (intent.getBooleanExtra(EXTRA_OPEN_SETTINGS_SCREEN, false))
                        navigationView.menu.findItem(R.id.menu_settings)
                    else
                        navigationView.menu.findItem(R.id.menu_home))
        } else {
            val toolbarTitle = savedInstanceState.getString(STATE_TOOLBAR_TITLE)
            toolbarTitle?.let { this.toolbarTitle.setText(it) }
        }

        analytics.logAnalytics(currentScreen(ScreensAnalytics.Home))

        // An empty avatar Option loads the placeholder directly; otherwise the URL loads with the
        // same placeholder for loading and for errors. Both cases are then resized to the avatar
        // dimensions and centre-cropped.
        drawerDisposables.set(CompositeDisposable(presenter.avatarObservable
                .subscribe { picture ->
                    (if (picture.isEmpty()) {
                        picasso.load(R.drawable.ic_placeholder_big)
                    } else {
                        picasso
                                .load(picture.get())
                                .placeholder(R.drawable.ic_placeholder_big)
                                .error(R.drawable.ic_placeholder_big)
                    })
                            .resizeDimen(R.dimen.numeric_pad_fragment_avatar_image_width, R.dimen.numeric_pad_fragment_avatar_image_height)
                            .centerCrop()
                            .into(drawerImage)
                },
                presenter.nameObservable
                        .subscribe { drawerName.setText(it) },
                presenter.usernameObservable
                        .subscribe { drawerUsername.setText(it) }
        ))
    }

    override fun onDestroy() {
        super.onDestroy()
        drawerDisposables.set(Disposables.empty())
    }

    override fun onPause() {
        // Disposes the force-update subscription before the pause, so no redirect can start while
        // the activity is in the background.
        resumeDisposables.set(Disposables.empty())
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Any emission means the presenter judged this build too old, so the screen is replaced by
        // the force-update activity and finished, which keeps the user from coming back to it.
        resumeDisposables.set(presenter.forceUpdateObservable
                .subscribe {
                    startActivity(ForceUpdateActivity.createIntent(this))
                    finish()
                })
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu_white)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Listening to drawer events lets the toggle animate and sync the toolbar's navigation
        // icon as the drawer opens and closes.
        val actionBarDrawerToggle = ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.menu_open,
                R.string.menu_close)
        drawerLayout.addDrawerListener(actionBarDrawerToggle)

        val headerView = navigationView.inflateHeaderView(R.layout.drawer_header)
        drawerImage = headerView.findViewById(R.id.drawer_image)
        drawerName = headerView.findViewById(R.id.drawer_user_name)
        val drawerUserBalanceTextView: TextView = headerView.findViewById(R.id.drawer_user_balance)
        drawerUsername = headerView.findViewById(R.id.drawer_user_phone)

        // A null tint list keeps the menu icons in their own colours.
        navigationView.itemIconTintList = null
        // Closes the drawer before acting, so the drawer is already closing when a new activity or
        // dialog opens.
        navigationView.setNavigationItemSelectedListener { menuItem ->
            drawerLayout.closeDrawers()
            handleMenuItem(menuItem)
        }

        setupVersion()
    }

    /**
     * If the package info cannot be read, the version label is hidden.
     */
    private fun setupVersion() {
        try {
            val expandVersion = packageManager
                    .getPackageInfo(packageName, 0)
                    .versionName
            // Drops every "v." from the version name, so "v.1.2" shows as "1.2", while the click
            // below toggles to the raw "v.1.2" and back.
            val version = expandVersion.replace("v.", "")
            setDrawerVersion(version)
            drawerVersion.setOnClickListener {
                val menuVersion = String.format(
                        getString(R.string.menu_version),
                        getString(R.string.app_name),
                        version)
                // Tapping toggles between the short and the full version name
                if (menuVersion == drawerVersion.getText().toString()) {
                    setDrawerVersion(expandVersion)
                } else {
                    setDrawerVersion(version)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            drawerVersion.setVisibility(View.GONE)
        }
    }

    /**
     * Returns true so the navigation view treats the selection as handled. Only the home item
     * swaps the fragment; history, invite and support open other screens or dialogs on top.
     */
    private fun handleMenuItem(menuItem: MenuItem): Boolean {
        toolbarTitle.setVisibility(View.VISIBLE)
        when (menuItem.itemId) {
            R.id.menu_home -> {
                // The home screen shows an empty title, but the title stays visible.
                toolbarTitle.text = ""
                showFragment(NumericPadFragment.newInstance())
            }
            R.id.menu_history -> {
                toolbarTitle.setText(R.string.payment_history_title_toolbar)
                startActivity(PaymentHistoryActivity.newIntent(this))
            }
            R.id.menu_invite -> {
                analytics.logAnalytics(ShareAnalytics(AnalyticsPlace.Drawer))
                // Plain-text share intent carrying the invite message.
                startActivity(Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, getString(R.string.profile_invite_text)))
            }
            R.id.menu_support -> DialogHelper.showSupportDialog(this, analytics)
            else -> {
            }
        }
        // Every item gets checked, including the ones that only launch another screen.
        menuItem.isChecked = true
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate when the activity is recreated.
        outState.putString(STATE_TOOLBAR_TITLE, toolbarTitle.getText().toString())
    }

    private fun setDrawerVersion(version: String) {
        drawerVersion.setText(getString(R.string.menu_version, getString(R.string.app_name), version))
    }

    /**
     * Skips the transaction when the container already holds a fragment of the same class. This
     * way, choosing home again keeps the existing numeric pad and its state instead of replacing
     * it.
     */
    private fun showFragment(numericPadFragment: Fragment) {
        val fragment = fragmentManager.findFragmentById(R.id.main_fragment_container)
        if (fragment != null
                && fragment.javaClass == numericPadFragment.javaClass) {
            return
        }

        fragmentManager
                .beginTransaction()
                .replace(R.id.main_fragment_container, numericPadFragment)
                .commit()
    }

    companion object {

        private const val EXTRA_OPEN_SETTINGS_SCREEN = "extra_open_settings"
        private const val STATE_TOOLBAR_TITLE = "toolbar_title"

        fun createIntent(context: Context) = Intent(context, HomeOldActivity::class.java)

        /**
         * Sets the flag that onCreate reads on a fresh start, so the drawer opens with the
         * settings item selected.
         */
        fun createSettingsIntent(context: Context) = Intent(context, HomeOldActivity::class.java)
                .putExtra(EXTRA_OPEN_SETTINGS_SCREEN, true)

    }
}
