/*
 * Shows the settings screen: a collapsing profile header above a RecyclerView of option rows, all
 * driven by streams from SettingsPresenter. In onCreate, the component made by build injects the
 * fields, and component.managersConsumer serves both as the list adapter and as the subscriber of
 * presenter.optionItems. Every presenter stream is subscribed into one CompositeDisposable. Card
 * unlinking and logout first open confirmation dialogs, whose positive buttons call back into the
 * presenter; unlink outcomes return on deletedCards and cardErrors. The other streams start
 * screens, send a share intent or log analytics events.
 */
package com.qualarel.kingspay.view.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.api.AmplitudeClient
import com.qualarel.kingspay.App
import com.qualarel.kingspay.analytics.AnalyticsPlace
import com.qualarel.kingspay.analytics.ScreensAnalytics
import com.qualarel.kingspay.analytics.ShareAnalytics
import com.qualarel.kingspay.analytics.SupportAction
import com.qualarel.kingspay.analytics.SupportAnalytics
import com.qualarel.kingspay.analytics.currentScreen
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.BaseActivityModule
import com.qualarel.kingspay.dao.ProfileDaos
import com.qualarel.kingspay.helpers.AppLauncher
import com.qualarel.kingspay.helpers.IntercomHelper
import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.model.User
import com.qualarel.kingspay.tools.RandomStringGenerator
import com.qualarel.kingspay.tools.rx.ManagersConsumer
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.Formatters
import com.qualarel.kingspay.util.helper.logAnalytics
import com.qualarel.kingspay.util.spinner.ConsumerFactory
import com.qualarel.kingspay.util.image.CircleTransformation
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.payment.addcard.AddCardActivity
import com.qualarel.kingspay.view.placeholders.ComingSoonActivity
import com.qualarel.kingspay.view.settings.addemail.AddEmailActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.funktionale.option.toOption

class SettingsActivity : BaseActivity() {
    companion object {
        /**
         * Builds a plain explicit intent with no extras; the screen reads nothing from its intent
         * and gets all its data from the presenter.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }

    /**
     * The activity itself backs both BaseActivityModule and SettingsModule, so the Context
     * provided here is the activity.
     */
    override fun build(bundle: Bundle?): ActivityComponent = SettingsComponentImpl
            .builder()
            .setActivityModule(BaseActivityModule(this))
            .setSettingsActivityModule(SettingsModule(this))
            .setAppComponent(App.getAppComponent(application))
            .build()

    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var presenter: SettingsPresenter
    @Inject
    lateinit var profileDaos: ProfileDaos
    @Inject
    lateinit var intercomHelper: IntercomHelper
    @Inject
    lateinit var analytics: AmplitudeClient
    @Inject
    lateinit var toolHelper: RandomStringGenerator

    /**
     * The cast assumes the component returned by build implements SettingsComponent; being lazy,
     * it is first read in onCreate after super.onCreate.
     */
    private val component by lazy { activityComponent as SettingsComponent }

    /**
     * Activity-scoped bindings; the Activity passed in is also what the graph receives whenever
     * something asks for a Context.
     */
    @Module
    class SettingsModule(private val activity: Activity) {
        @Provides
        fun getContext(): Context {
            return activity
        }

        @Provides
        fun provideHolderManagers(
                disclaimerHolderManager: SettingsFooterDelegate,
                optionHolderManager: SettingsHolderManagers.OptionHolderManager,
                expandableHolderManager: ExpandableOptionDelegate
        ): ManagersConsumer {
            // component.managersConsumer is built from these three delegates, listed as footer,
            // expandable option, then plain option.
            return ManagersConsumer(listOf(
                    disclaimerHolderManager,
                    expandableHolderManager,
                    optionHolderManager
            )
            )
        }

        @Provides
        fun provideCurrencyNameFormatter(): SettingsPresenter.CurrencyNameFormatter {
            return object : SettingsPresenter.CurrencyNameFormatter {
                override fun formatCurrencyName(currency: Currency): String {
                    // Resolves the currency's full name through the activity's string resources,
                    // so it follows the app's current resource configuration.
                    return activity.getString(currency.fullNameResId)
                }
            }
        }
    }


    /**
     * Lazy because it looks up views: its first access is the bound reference
     * deleteCardErrorManager::showOptionError in onCreate, which runs after setContentView, so the
     * root layout already exists. Both handlers are attached to that same root CoordinatorLayout.
     */
    private val deleteCardErrorManager: ErrorDisplayManager<AppError> by lazy {
        val layout = findViewById<CoordinatorLayout>(R.id.settings_activity_root_layout)

        ErrorDisplayManager(listOf(
                ViewGroupErrorHandler(findViewById(R.id.settings_activity_root_layout)),
                SnackbarErrorHandler(
                        object : MessageFormatter<AppError> {
                            override fun format(error: AppError): String? {
                                // Maps each AppError to user-facing text using this activity's
                                // resources.
                                return ErrorMessages.getErrorMessage(error, resources)
                            }
                        },
                        layout
                )
        ))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The content view has to be set before the findViewById calls below and before
        // deleteCardErrorManager is first touched.
        setContentView(R.layout.activity_settings)

        // Fills the @Inject fields; the analytics call and every subscription below read them, so
        // this has to stay ahead of both.
        component.inject(this)

        analytics.logAnalytics(currentScreen(ScreensAnalytics.Settings))

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.settings_activity_recycler_view).run {
            this.layoutManager = layoutManager
            this.adapter = component.managersConsumer
        }

        // Registered once here; the listener then reacts to every collapse or expand of the app
        // bar.
        setupAppBarAnimation()


        // Every subscription, including the disposable returned by presenter.connect(), is
        // collected in one CompositeDisposable held by destroyDisposables, so they can be released
        // as a group.
        destroyDisposables.set(CompositeDisposable(
                findViewById<Toolbar>(R.id.settings_activity_toolbar).navigationClicks().subscribe {
                    finish()
                },
                presenter.connect(),

                presenter.utilitiesOptionsObservable.subscribe {
                    // The emitted item is ignored; every utilities option opens the same
                    // placeholder screen.
                    startActivity(ComingSoonActivity.createIntent(this))
                },
                presenter.inviteObservable.doOnNext { analytics.logAnalytics(ShareAnalytics(AnalyticsPlace.Profile)) }.subscribe {
                    // doOnNext logs the share event before the intent is sent. The intent is
                    // started directly, without a chooser, and carries the invite text as plain
                    // text.
                    startActivity(Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, getString(R.string.profile_invite_text))
                    })
                },

                presenter.rateAppObservable
                        .doOnNext { analytics.logAnalytics(SupportAnalytics(SupportAction.RateApp)) }
                        .subscribe { AppLauncher.openKingsPayStore(this) },

                presenter.optionItems.subscribe(component.managersConsumer),

                presenter.paymentServiceObservable.subscribe {
                    // The AddNewCard screen is logged before AddCardActivity is started for the
                    // emitted payment service.
                    analytics.logAnalytics(currentScreen(ScreensAnalytics.AddNewCard))
                    startActivity(AddCardActivity.createIntent(this, it, false))
                },
                presenter.logoutOptionObservable.subscribe {
                    // Logout only happens if the user presses the dialog's positive button, which
                    // calls presenter.logout.
                    showLogoutDialog()
                },

                presenter.supportObservable.subscribe {
                    // Opens the in-app support messenger through the injected helper.
                    // Receive-funds clicks, just below, go to a consumer built with this context
                    // and a fixed address.
                    intercomHelper.openMessenger()
                },
                presenter.receiveFundsObservable.subscribe(ConsumerFactory.createConsumer(this,
                        "https://forum.example/d/81-how-to-collect-payments"
                )),
                presenter.cardDeleteRequests
                        .subscribe { (cardId, paymentService) ->
                            showUnlinkCardDialog(cardId, paymentService)
                        },

                presenter.userObservable.subscribe {
                    // The emitted value is an option; an empty one binds as null, which blanks the
                    // texts and shows the placeholder avatar.
                    bindProfile(it.orNull())
                },

                presenter.deletedCards.subscribe {
                    // Shown once per card the presenter reports as deleted after a confirmed
                    // unlink; failures arrive on cardErrors and are shown by
                    // deleteCardErrorManager.
                    Snackbar.make(
                            findViewById<CoordinatorLayout>(R.id.settings_activity_root_layout),
                            R.string.settings_unlink_card_success_message,
                            Snackbar.LENGTH_SHORT)
                            .show()
                },

                presenter.cardErrors.subscribe(deleteCardErrorManager::showOptionError),

                presenter.emailChangeObservable.subscribe { email ->
                    startActivityForResult(AddEmailActivity.createIntent(this, email), 0)
                }
        ))
    }

    /**
     * Every text falls back to an empty string when user is null. The toolbar title and the header
     * name both show user.name; the title stays transparent until the app bar animation fades it
     * in.
     */
    private fun bindProfile(user: User?) {
        val userName = user?.username ?: ""
        findViewById<TextView>(R.id.settings_activity_toolbar_title).text = user?.name ?: ""
        // The username, empty when there is no user, is formatted by Formatters.formatUserName
        // with the profile_username_format string.
        findViewById<TextView>(R.id.settings_activity_profile_username).text = Formatters.formatUserName(userName, getString(R.string.profile_username_format))
        findViewById<TextView>(R.id.settings_activity_profile_name).text = user?.name ?: ""

        picasso.run {
            // toOption turns both a null user and a null avatar URL into an empty option, so
            // either case loads the placeholder drawable instead of a URL.
            val photoUrl = user?.getAvatarUrl().toOption()
            if (photoUrl.isEmpty()) {
                load(R.drawable.ic_place_holder)
            } else {
                load(photoUrl.get())
            }
        }.run {
            // The second run works on the RequestCreator chosen above. The placeholder also serves
            // as the error image. The image is resized to profile_avatar_size on both sides, but
            // onlyScaleDown stops smaller images from being enlarged; it is then cut to a circle.
            placeholder(R.drawable.ic_place_holder)
            error(R.drawable.ic_place_holder)
            resizeDimen(R.dimen.profile_avatar_size, R.dimen.profile_avatar_size)
            onlyScaleDown()
            transform(CircleTransformation())
            into(findViewById<ImageView>(R.id.settings_activity_profile_avatar))
        }
    }

    /**
     * Opened for each card id and payment service pair emitted by presenter.cardDeleteRequests.
     * Dismissing deletes nothing; the positive button closes the dialog and then asks the
     * presenter, whose result comes back on deletedCards or cardErrors.
     */
    private fun showUnlinkCardDialog(cardId: String, paymentService: PaymentService) {
        AlertDialog.Builder(this, R.style.WarningDialog)
                .setTitle(R.string.settings_unlink_card_title)
                .setMessage(R.string.settings_unlink_card_question)
                .setNegativeButton(R.string.dismiss, NegativeDismissListener)
                .setPositiveButton(R.string.settings_unlink_card_negative_btn) { dialog, _ ->
                    dialog.dismiss()
                    // The presenter takes the payment service first and the card id second, the
                    // reverse of this method's parameter order.
                    presenter.requestCardDeletion(paymentService, cardId)
                }
                .create()
                .show()
    }

    private fun showLogoutDialog() {
        AlertDialog.Builder(this, R.style.WarningDialog)
                .setMessage(R.string.profile_activity_logout_dialog_message)
                .setNegativeButton(R.string.dismiss, LogoutCancelListener)
                .setPositiveButton(R.string.settings_option_logout) { dialog, _ ->
                    dialog.dismiss()
                    presenter.logout()
                }
                .create()
                .show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up button finishes the activity, just like the toolbar navigation-click
            // subscription in onCreate.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Fades and shrinks the profile header while the app bar collapses; the toolbar title fades in near the end
    private fun setupAppBarAnimation() {
        // Called on every offset change; i is 0 when fully expanded and goes negative while
        // collapsing, down to minus totalScrollRange.
        findViewById<AppBarLayout>(R.id.settings_activity_app_bar_layout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            val offset = Math.abs(i).toDouble() / appBarLayout.totalScrollRange
            // Dividing by 1 leaves the value unchanged, so progress runs from 0 when expanded to 1
            // when collapsed.
            val progress = (offset / 1).toFloat()

            // The header is fully faded by two thirds of the collapse: progress 0.4 gives alpha
            // 0.4, and from about 0.67 onward alpha stays at 0.
            val alpha = Math.max(0f, 1 - 1.5f * progress)
            // Scale follows alpha from 1 down to 0.5; for example, alpha 0.4 gives a scale of 0.7.
            val scale = 0.5f + 0.5f * alpha
            // The title stays at 0 until progress reaches 0.7, then rises linearly: 0.85 gives
            // 0.5, and full collapse gives 1.
            val titleAlpha = Math.max(0f, progress - 0.7f) / 0.3f
            findViewById<LinearLayout>(R.id.settings_activity_header_content).run {
                this.alpha = alpha
                scaleX = scale
                scaleY = scale
            }
            findViewById<TextView>(R.id.settings_activity_toolbar_title).alpha = titleAlpha
        })
    }
}
