/*
 * Hosts the screen where the user picks a payment source for the payment whose id comes in the
 * launching intent. createIntent stores that id. ActivityModule reads it back and supplies the
 * resource strings and view holder managers that the Dagger component wires up in build. onCreate
 * binds the presenter's streams: items feed the list adapter, errors go to on-screen handlers, and
 * success or finish events close the screen. A card added in AddCardActivity returns through
 * onActivityResult and goes to the presenter as an Interswitch card, a Stripe card, or both.
 */
package com.qualarel.kingspay.view.payment.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualarel.kingspay.App
import com.qualarel.kingspay.analytics.ScreensAnalytics
import com.qualarel.kingspay.analytics.currentScreen
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.BaseActivityModule
import com.qualarel.kingspay.model.InterswitchCardData
import com.qualarel.kingspay.model.Sources
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.setIsVisible
import com.qualarel.kingspay.tools.rx.ManagersConsumer
import com.qualarel.kingspay.util.helper.AndroidResourceStrings
import com.qualarel.kingspay.util.helper.ResourceStrings
import com.qualarel.kingspay.util.helper.logEvent
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.payment.PaymentResultHelper
import com.qualarel.kingspay.view.payment.PaymentViewFactory
import com.qualarel.kingspay.view.payment.addcard.AddCardActivity
import com.google.android.material.button.MaterialButton
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler

import io.reactivex.disposables.CompositeDisposable
import com.jacekmarchwicki.universaladapter.ViewHolderManager

class SelectPaymentMethodActivity : BaseActivity() {

    companion object Launcher {
        /**
         * The "payment_id" key must stay in step with ActivityModule.paymentId, which reads it
         * back from the same intent.
         */
        fun createIntent(context: Context, paymentId: String): Intent {
            val intent = Intent(context, SelectPaymentMethodActivity::class.java)
            intent.putExtra("payment_id", paymentId)
            return intent
        }
    }

    /**
     * Built once in build and handed to the Dagger builder, so the payment id is captured when the
     * component is created.
     */
    class ActivityModule(activity: Activity) {
        val paymentId: String = activity.intent.getStringExtra("payment_id")
        fun provideResourceHelper(resources: Resources): ResourceStrings {
            return AndroidResourceStrings(resources)
        }

        /**
         * Starting from an empty typed list makes the + operators yield a List<ViewHolderManager>,
         * so both kinds of holder go to one ManagersConsumer.
         */
        fun provideRxBindings(cardHolderManager: SavedCardDelegate, unifiedPaymentHolderManager: UnifiedPaymentHolderManager): ManagersConsumer {
            return ManagersConsumer(listOf<ViewHolderManager>() + cardHolderManager + unifiedPaymentHolderManager)
        }
    }

    /**
     * onCreate later casts activityComponent to SelectPaymentMethodComponent, so this builder's
     * result type must match that cast.
     */
    override fun build(bundle: Bundle?): ActivityComponent {
        return DaggerSelectPaymentMethodComponent.builder()
                .activityModule(ActivityModule(this))
                .paymentModule(PaymentViewFactory(this))
                .appModule(BaseActivityModule(this))
                .appComponent(App.getComponent(application))
                .build()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is the one used to launch AddCardActivity below. Any other code, or a
        // result other than RESULT_OK such as a cancel, falls through to super.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            (data?.extras?.getSerializable("interswitch_card") as InterswitchCardData?)?.let {
                component.presenter.onInterswitchCardSelected(it)
            }
            (data?.extras?.getSerializable("stripe_card") as Sources.CardData?)?.let {
                component.presenter.onStripeCardSelected(it)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Reports RESULT_CANCELED and closes without calling super; the toolbar's navigation click
     * comes here too.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    lateinit var component: SelectPaymentMethodComponent
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_payment_method)
        // The cast holds because build builds this component type.
        component = activityComponent as SelectPaymentMethodComponent
        component.inject(this)

        findViewById<Toolbar>(R.id.select_payment_method_activity_toolbar).setNavigationOnClickListener { onBackPressed() }

        val snackbarErrorManager = ErrorDisplayManager(listOf(
                SnackbarErrorHandler(
                        MessageFormatter<AppError> { error -> ErrorMessages.getErrorMessage(error, resources) },
                        findViewById<CoordinatorLayout>(R.id.select_payment_method_activity_content))))

        // The option and card managers share one composition: a view group handler listed ahead of
        // a snackbar handler, both on the same coordinator layout, with messages taken from
        // ErrorMessages using this activity's resources.
        val optionErrorManager = ErrorDisplayManager(listOf(
                ViewGroupErrorHandler(findViewById<CoordinatorLayout>(R.id.select_payment_method_activity_content)),
                SnackbarErrorHandler(
                        MessageFormatter<AppError> { error -> ErrorMessages.getErrorMessage(error, resources) },
                        findViewById<CoordinatorLayout>(R.id.select_payment_method_activity_content))))

        val cardErrorManager = ErrorDisplayManager(listOf(
                ViewGroupErrorHandler(findViewById<CoordinatorLayout>(R.id.select_payment_method_activity_content)),
                SnackbarErrorHandler(
                        MessageFormatter<AppError> { error -> ErrorMessages.getErrorMessage(error, resources) },
                        findViewById<CoordinatorLayout>(R.id.select_payment_method_activity_content))))

        val recyclerView = findViewById<RecyclerView>(R.id.select_payment_method_activity_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // rxBus is the adapter and, below, also the subscriber to paymentItems, so the list shows
        // what paymentItems emits.
        recyclerView.adapter = component.rxBus

        // All subscriptions are held in one CompositeDisposable passed to destroyDisposables, so
        // they can be disposed together.
        destroyDisposables.set(CompositeDisposable(
                component.presenter.bindView(),
                component.presenter.paymentItems().subscribe(component.rxBus),
                component.presenter.successEvents().subscribe({
                    setResult(Activity.RESULT_OK)
                    finish()
                }),
                component.presenter.addCardVisibility().subscribe {
                    findViewById<LinearLayout>(R.id.select_payment_method_activity_add_new_card_container).setIsVisible(it)
                },
                component.presenter.addCardRequests().subscribe {
                    // Logs the add-card screen event, tagged with the component's payment string,
                    // then launches with request code 1, which onActivityResult matches to receive
                    // the new card.
                    component.analytics().logEvent(currentScreen(ScreensAnalytics.AddNewCard, component.paymentString()))
                    startActivityForResult(AddCardActivity.createIntent(this, it, true), 1)
                },
                component.presenter.loadPayments().subscribe(),
                component.presenter.optionErrors().subscribe(optionErrorManager::showOptionError),
                component.presenter.cardErrors().subscribe(cardErrorManager::showOptionError),
                component.presenter.finishRequests().subscribe {
                    // This path hands finishing to PaymentResultHelper instead of setting
                    // RESULT_OK as successEvents does.
                    PaymentResultHelper.finishWithTransaction(this)
                },
                findViewById<MaterialButton>(R.id.select_payment_method_activity_add_new_card)
                        .debouncedClicks().subscribe { component.presenter.addNewCardClicked() },
                component.presenter.cardInfo().subscribe {
                    // The card info button's label is set only from the presenter's cardInfo
                    // stream.
                    findViewById<Button>(R.id.select_payment_method_activity_card_info).text = it
                }
                ))
    }
}
