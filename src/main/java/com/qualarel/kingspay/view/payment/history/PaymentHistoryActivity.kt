/*
 * Shows a paged list of payments. The screen's Dagger component supplies the presenter, the
 * adapter and the analytics client. onCreate binds the recycler view to paymentsHelper and wires
 * the presenter's item, refresh-enabled and error streams to the views. Swipe-refresh, retry
 * clicks and scrolling near the end of the list are turned into presenter calls. Every
 * subscription, including the presenter's connect(), lives in one CompositeDisposable stored in
 * destroyDisposables. The inner module provides the list of adapter delegates and the formatter
 * for date section titles.
 */
package com.qualarel.kingspay.view.payment.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualarel.kingspay.App
import com.qualarel.kingspay.analytics.ScreensAnalytics
import com.qualarel.kingspay.analytics.currentScreen
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.tools.extensions.shouldLoadMoreOnScroll
import com.qualarel.kingspay.tools.rx.ManagersConsumer
import com.qualarel.kingspay.util.DateUtils2
import com.qualarel.kingspay.util.RetryPlaceholderErrorHandler
import com.qualarel.kingspay.util.helper.AnalyticsLogger
import com.qualarel.kingspay.view.BaseActivity
import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.SwipeRefreshErrorHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import kotlinx.android.synthetic.main.activity_payment_history.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PaymentHistoryActivity : BaseActivity() {

    private lateinit var component: PaymentHistoryComponent

    /**
     * Combines three sources into one component: the activity module, this screen's module (an
     * inner class, so it keeps a reference to this activity) and the application-wide component.
     */
    override fun build(savedInstanceState: Bundle?): ActivityComponent {
        val builder = DaggerPaymentHistoryComponent.builder()
        builder.appModule(ActivityModule(this))
        builder.paymentHistoryModule(PaymentHistoryModule(this))
        builder.appComponent(App.getComponent(application))
        return builder.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_history)
        // The cast holds because build builds this component from DaggerPaymentHistoryComponent.
        component = activityComponent as PaymentHistoryComponent
        // Runs on every onCreate, so a recreated activity, for example after rotation, logs the
        // screen again.
        AnalyticsLogger.logAnalytics(component.amplitude3, currentScreen(ScreensAnalytics.PaymentHistory))

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        payment_history_activity_recycler_view.layoutManager = layoutManager
        // The adapter object is also the subscriber to itemsObservable below, so each emitted item
        // list goes straight to the list it displays.
        payment_history_activity_recycler_view.adapter = component.paymentsHelper

        payment_history_activity_swipe_refresh_layout.setColorSchemeColors(ContextCompat.getColor(this, R.color.primary_color))
        // A pull gesture calls only presenter.refresh(); the spinner is stopped elsewhere, by the
        // presenter's streams or by SwipeRefreshErrorHandler.
        payment_history_activity_swipe_refresh_layout.setOnRefreshListener {
            component.presenter.refresh()
        }

        payment_history_activity_toolbar.setNavigationOnClickListener { finish() }


        // Handles errors from loading the list: a view-group handler and a retry placeholder,
        // whose button calls presenter.retry(), both on the content layout, plus a snackbar.
        val loadErrorManager = ErrorDisplayManager<AppError>(listOf(
                ViewGroupErrorHandler(payment_history_activity_content_layout),
                RetryPlaceholderErrorHandler(object : MessageFormatter<AppError> {
                    override fun format(error: AppError) = com.obrenia.errorhandler.ErrorMessages.getErrorMessage(error, resources)
                }, payment_history_activity_content_layout, retryClick = { component.presenter.retry() }),
                SnackbarErrorHandler(object : MessageFormatter<AppError> {
                    override fun format(error: AppError) = com.obrenia.errorhandler.ErrorMessages.getErrorMessage(error, resources)
                }, payment_history_activity_content_layout)
        ))

        // Handles the presenter's other errors with the swipe-refresh handler and a snackbar, with
        // no retry placeholder.
        val errorManager = ErrorDisplayManager<AppError>(listOf(SwipeRefreshErrorHandler(payment_history_activity_swipe_refresh_layout),
                SnackbarErrorHandler(object : MessageFormatter<AppError> {
                    override fun format(error: AppError) = com.obrenia.errorhandler.ErrorMessages.getErrorMessage(error, resources)
                }, payment_history_activity_content_layout)))

        // The subscription to connect() comes last, after every view stream is subscribed, and its
        // disposable is released together with the rest.
        destroyDisposables.set(CompositeDisposable(
                component.presenter.itemsObservable()
                        .subscribe(component.paymentsHelper),
                component.presenter.refreshEnabledObservable()
                        .subscribe {
                            // The presenter can turn pull-to-refresh off, so a refresh cannot be
                            // started when it disallows one.
                            payment_history_activity_swipe_refresh_layout.isEnabled = it
                        },
                payment_history_activity_recycler_view.scrollEvents()
                        .filter(EventFilter)
                        .subscribe {
                            // Every scroll event that passes the filter calls loadMore, so one
                            // gesture can make several calls.
                            component.presenter.loadMore()
                        },
                component.presenter.loadErrorObservable()
                        .subscribe(loadErrorManager::showOptionError),
                component.presenter.errorObservable()
                        .subscribe(errorManager::showOptionError),
                component.presenter.connect()
        ))

    }

    /**
     * Holds no state, so a single shared instance serves as the scroll filter.
     */
    private object EventFilter: Predicate<RecyclerViewScrollEvent> {
        override fun test(event: RecyclerViewScrollEvent) = event.view.shouldLoadMoreOnScroll()
    }

    @Module
    inner class PaymentHistoryModule(private val activity: Activity) {

        @Provides
        @JvmName("provideAdapterManager")
        internal fun provideAdapterManager(titleHolderManager: TitleAdapterDelegate,
                                  transactionHolderManager: TransactionAdapterDelegate,
                                  seeAllHolderManager: SeeAllAdapterDelegate,
                                  emptyHolderManager: EmptyAdapterDelegate,
                                  progressHolderManager: ProgressAdapterDelegate): ManagersConsumer =
                ManagersConsumer(listOf(
                        titleHolderManager,
                        transactionHolderManager,
                        seeAllHolderManager,
                        emptyHolderManager,
                        progressHolderManager))

        /**
         * Turns an epoch-millisecond timestamp into a section title. The first matching check
         * wins: today, then yesterday, this week and this month. Any older date falls back to
         * month and year, for example "March 2021".
         */
        @Provides
        fun dateTitleFormatter(): (Long) -> String = {
            val sdf = SimpleDateFormat("MMMM yyyy", Locale.US)
            Date(it).let { date ->
                when {
                    DateUtils2.isToday(date) -> activity.resources.getString(R.string.date_today)
                    DateUtils2.isYesterday(date) -> activity.resources.getString(R.string.date_yesteray)
                    DateUtils2.isThisWeek(date) -> activity.resources.getString(R.string.date_later_this_week)
                    DateUtils2.isThisMonth(date) -> activity.resources.getString(R.string.date_later_this_month)
                    else -> sdf.format(it)
                }
            }
        }

    }


    companion object {

        /**
         * Builds the intent with no extras; the screen needs no arguments to open.
         */
        fun newIntent(context: Context) =
                Intent(context, PaymentHistoryActivity::class.java)
    }
}
