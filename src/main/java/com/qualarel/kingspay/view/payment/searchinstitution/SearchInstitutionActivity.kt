/*
 * Screen that searches institutions, pages through the results and returns the chosen one's code
 * to the caller. onCreate injects the adapter and presenter through the component built in
 * build(), binds the RecyclerView, and puts every Rx subscription into one CompositeDisposable
 * held by destroyDisposables. Search text and scrolls near the end go to the presenter. The
 * presenter's streams fill the list, finish the screen with a result or pass errors to
 * errorManager. errorManager holds handlers for empty queries, empty results and other errors.
 */
package com.qualarel.kingspay.view.payment.searchinstitution

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualarel.kingspay.App
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.dagger.AppComponent
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.shouldLoadMoreOnScroll
import com.qualarel.kingspay.tools.extensions.setGone
import com.qualarel.kingspay.tools.extensions.setVisible
import com.qualarel.kingspay.tools.extensions.queryTextChanges
import com.qualarel.kingspay.tools.rx.ManagersConsumer
import com.qualarel.kingspay.util.spinner.ConsumerFactory
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.payment.qrcodereader.LambdaConsumer
import com.google.android.material.button.MaterialButton
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.EmptyQueryError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorHandler
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.NoItemsError
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.TypedDismissableHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler

import dagger.Module
import dagger.Provides

import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.jakewharton.rxbinding3.recyclerview.scrollEvents

import javax.inject.Inject

import kotlin.collections.listOf

class SearchInstitutionActivity : BaseActivity() {
    /**
     * Reused as the result Intent; only the "code" extra is put in it.
     */
    private val resultIntent = Intent()
    /**
     * Lazy, so the findViewById calls below need the inflated layout. The first read is when the
     * bound reference errorManager::showOptionError is built in onCreate, after setContentView.
     */
    private val errorManager: ErrorDisplayManager<AppError> by lazy {
        val errorLayout = findViewById<FrameLayout>(IdResources.search_institution_activity_error_layout)
        // Four handlers: one on the error FrameLayout, two typed handlers that show and later
        // dismiss empty-state views, and a snackbar on the root CoordinatorLayout.
        val errorHandlers = listOf<ErrorHandler<AppError>>(
            ViewGroupErrorHandler(errorLayout),
            TypedDismissableHandler(EmptyQueryError::class.java, object : TypedDismissableHandler.DismissibleFactory<EmptyQueryError> {
                // An empty query shows the empty-query text and slides in the receive-funds
                // button. The returned Dismissible hides both again.
                override fun create(f: EmptyQueryError) = run {
                    findViewById<TextView>(IdResources.search_institution_activity_empty_text).text =
                            getString(R.string.search_institution_empty_query_description)
                    findViewById<LinearLayout>(IdResources.search_institution_activity_empty_layout).setVisible()
                    TransitionManager.beginDelayedTransition(findViewById<FrameLayout>(IdResources.search_institution_activity_receive_funds_layout), Slide(80))
                    findViewById<MaterialButton>(IdResources.search_institution_activity_receive_funds).setVisible()
                    object : TypedDismissableHandler.Dismissible {
                        override fun dismiss() {
                            findViewById<LinearLayout>(IdResources.search_institution_activity_empty_layout).setGone()
                            TransitionManager.beginDelayedTransition(findViewById<FrameLayout>(IdResources.search_institution_activity_receive_funds_layout), Slide(80))
                            findViewById<MaterialButton>(IdResources.search_institution_activity_receive_funds).setGone()
                        }
                    }
                }
            }),
            TypedDismissableHandler(NoItemsError::class.java, object : TypedDismissableHandler.DismissibleFactory<NoItemsError> {
                // No results show only the empty-list text; the receive-funds button is left as it
                // is.
                override fun create(f: NoItemsError) = run {
                    findViewById<TextView>(IdResources.search_institution_activity_empty_text).text =
                            getString(R.string.search_institution_empty_list_description)
                    findViewById<LinearLayout>(IdResources.search_institution_activity_empty_layout).setVisible()
                    object : TypedDismissableHandler.Dismissible {
                        override fun dismiss() {
                            findViewById<LinearLayout>(IdResources.search_institution_activity_empty_layout).setGone()
                        }
                    }
                }
            }),
            SnackbarErrorHandler(object : MessageFormatter<AppError> {
                // Snackbar text comes from ErrorMessages, resolved against this activity's
                // resources.
                override fun format(e: AppError): String = ErrorMessages.getErrorMessage(e, resources)
            }, findViewById<CoordinatorLayout>(IdResources.search_institution_activity_root_layout))
        )
        ErrorDisplayManager(errorHandlers)
    }

    @Inject
    lateinit var adapter: ManagersConsumer
    @Inject
    lateinit var presenter: SearchInstitutionPresenter

    companion object {}

    /**
     * The component depends on the app component for app-wide bindings. AdapterModule supplies the
     * adapter and ActivityModule gets this activity. The cast in onCreate relies on
     * activityComponent being this SearchInstitutionComponent.
     */
    override fun build(savedInstanceState: Bundle?): ActivityComponent {
        return DaggerSearchInstitutionComponent.builder()
                .setAppModule(ActivityModule(this))
                .setModule(SearchInstitutionActivity.AdapterModule(this))
                .setAppComponent(App.getComponent(application))
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_institution)
        (activityComponent as SearchInstitutionComponent).inject(this)
        setSupportActionBar(findViewById(IdResources.search_institution_activity_toolbar))
        // Clears the toolbar title.
        supportActionBar?.setTitle(null as CharSequence?)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(IdResources.search_institution_activity_recycler_view).run {
            this.layoutManager = layoutManager
            this.adapter = this@SearchInstitutionActivity.adapter
        }
        // Grouping all subscriptions in one CompositeDisposable lets them be disposed together
        // instead of one by one.
        destroyDisposables.set(io.reactivex.disposables.CompositeDisposable(
                presenter.adapterItemsObservable.subscribe(adapter),
                findViewById<SearchView>(IdResources.search_institution_activity_search).queryTextChanges().subscribe(LambdaConsumer(presenter::searchRecipient)),
                presenter.recipientObservable.subscribe {
                    // Returns the chosen recipient's card code under "code" with RESULT_OK and
                    // closes the screen.
                    resultIntent.putExtra("code", it.asCard().code)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                },
                findViewById<Toolbar>(IdResources.search_institution_activity_toolbar).navigationClicks().subscribe {
                    finish()
                },
                findViewById<RecyclerView>(IdResources.search_institution_activity_recycler_view).scrollEvents()
                        .filter { it.view.shouldLoadMoreOnScroll() }.subscribe {
                    presenter.loadMore()
                },
                presenter.errorObservable.subscribe(LambdaConsumer(errorManager::showOptionError)),
                presenter.connectLoadMore(),
                findViewById<MaterialButton>(IdResources.search_institution_activity_receive_funds).debouncedClicks().subscribe(
                        ConsumerFactory.createConsumer(this, "https://forum.example/d/81-how-to-collect-payments")
                )
        ))
    }

    @Module
    class AdapterModule(activity: SearchInstitutionActivity) {
        private var enabled = false

        fun isEnabled() = enabled

        /**
         * Provides the ManagersConsumer injected as adapter, built from the institution-row and
         * progress-row delegates.
         */
        @Provides
        fun createAdapter(institutionHolderManager: InstitutionAdapterDelegate, progressHolderManager: ProgressItemDelegate) = ManagersConsumer(listOf(institutionHolderManager, progressHolderManager))
    }

    @dagger.Component(dependencies = [(AppComponent::class)], modules = [(AdapterModule::class), (ActivityModule::class)])
    interface SearchInstitutionComponent : ActivityComponent {
        fun inject(activity: SearchInstitutionActivity)
    }
}
