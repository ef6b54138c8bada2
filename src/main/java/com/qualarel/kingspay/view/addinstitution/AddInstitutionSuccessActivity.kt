/*
 * Shows a confirmation screen for a newly added institution, filling its header and detail rows
 * from an InstitutionDraft. The nested presenter takes the draft stream from
 * AddInstitutionInteractor.loadInitialData and moves delivery onto the injected UI scheduler, so
 * the subscriber in onCreate can write to views directly. onCreate must inflate the layout and
 * inject before subscribing, because the presenter field is lateinit and the view lookups need the
 * inflated hierarchy. The draft subscription, the two close actions and the panel-card action are
 * bundled into one CompositeDisposable that is passed to destroyDisposables.
 */
package com.qualarel.kingspay.view.addinstitution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.qualarel.kingspay.App
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.model.InstitutionDraft
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.setIsVisible
import com.qualarel.kingspay.util.Formatters
import com.qualarel.kingspay.util.helper.CollapsingHeaderHelper
import com.qualarel.kingspay.util.helper.UrlLauncher
import com.qualarel.kingspay.view.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.kingschat.kingspay.R
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AddInstitutionSuccessActivity : BaseActivity() {

    /**
     * Filled by the inject call in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: AddInstitutionSuccessPresenter

    class AddInstitutionSuccessPresenter(
        addInstitutionInteractor: AddInstitutionInteractor,
        uiScheduler: Scheduler,
    ) {
        /**
         * Assembled once when the presenter is constructed; emissions from loadInitialData are
         * delivered on uiScheduler, so view updates in the subscriber run on that scheduler.
         */
        val draftObservable = addInstitutionInteractor.loadInitialData()
            .observeOn(uiScheduler)
    }

    interface AddInstitutionSuccessComponent : ActivityComponent {
        fun inject(activity: AddInstitutionSuccessActivity)
    }

    /**
     * Returns this screen's Dagger component, combining an ActivityModule bound to this activity
     * with the application-wide component obtained from App.
     */
    override fun build(bundle: Bundle?): ActivityComponent =
        DaggerAddInstitutionSuccessComponent.builder()
            .activityModule(ActivityModule(this))
            .appComponent(App.getComponent(application))
            .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_institution_success)
        (activityComponent as AddInstitutionSuccessComponent).inject(this)
        // Hands the header content, header image, app bar, toolbar, bottom bar and scroll view to
        // CollapsingHeaderHelper; these lookups only find views because setContentView ran first.
        CollapsingHeaderHelper.setup(
            headerContent = findViewById<LinearLayout>(R.id.activity_add_institution_success_header_content),
            headerImage = findViewById<ImageView>(R.id.activity_add_institution_success_header_image),
            appBarLayout = findViewById<AppBarLayout>(R.id.activity_add_institution_success_app_bar_layout),
            toolbar = findViewById<Toolbar>(R.id.activity_add_institution_success_toolbar),
            bottomLayout = findViewById<FrameLayout>(R.id.activity_add_institution_success_bottom_layout),
            scrollView = findViewById<NestedScrollView>(R.id.activity_add_institution_success_scroll_view),
        )

        // Every emitted draft reassigns all the fields, so a later emission replaces the earlier
        // values rather than adding to them.
        destroyDisposables.set(CompositeDisposable(
            presenter.draftObservable.subscribe { draft: InstitutionDraft ->
                findViewById<TextView>(R.id.activity_add_institution_success_code).text =
                    draft.code
                findViewById<TextView>(R.id.activity_add_institution_success_person).text =
                    draft.contactPerson
                findViewById<TextView>(R.id.activity_add_institution_success_email).text =
                    draft.contactEmail
                findViewById<TextView>(R.id.activity_add_institution_success_phone).text =
                    draft.fullPhoneNumber
                findViewById<TextView>(R.id.activity_add_institution_success_currency).text =
                    getString(draft.paymentServiceType.displayStringId)
                // A null bvn shows the dash string instead of leaving the row empty.
                findViewById<TextView>(R.id.activity_add_institution_success_bvn).text =
                    draft.bvn ?: getString(R.string.dash)
                findViewById<TextView>(R.id.activity_add_institution_success_document_type).text =
                    getString(draft.document!!.type.textRes)

                val resources = getResources()
                // countryData may be null, in which case a null country name is passed to the
                // formatter along with the code.
                val subtitleText = Formatters.institutionLabel(resources, draft.code, draft.countryData?.countryName)

                // The description is hidden when bio is empty; its text is still assigned below,
                // so an empty bio leaves an invisible, blank view.
                findViewById<TextView>(R.id.activity_add_institution_success_header_info_description).setIsVisible(draft.bio.isNotEmpty())
                findViewById<TextView>(R.id.activity_add_institution_success_header_info_subtitle).text = subtitleText
                findViewById<TextView>(R.id.activity_add_institution_success_header_info_title).text =
                    draft.name
                findViewById<TextView>(R.id.activity_add_institution_success_header_info_description).text =
                    draft.bio
            },

            findViewById<Toolbar>(R.id.activity_add_institution_success_toolbar)
                .navigationClicks()
                .mergeWith(findViewById<MaterialButton>(R.id.activity_add_institution_success_button_done)
                    .debouncedClicks())
                .subscribe {
                    // Toolbar navigation and the Done button are merged into one stream, so either
                    // one closes the screen in the same way.
                    finish()
                },
            findViewById<MaterialCardView>(R.id.activity_add_institution_success_open_panel)
                .debouncedClicks()
                .subscribe {
                    // Opens a fixed admin panel address through UrlLauncher, using this activity
                    // as the context.
                    UrlLauncher.launchUrl(this@AddInstitutionSuccessActivity, "https://panel.example/admin")
                }
        ))
    }

    companion object {
        /**
         * The intent carries no extras; the screen gets its data from the interactor instead.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AddInstitutionSuccessActivity::class.java)
        }
    }
}
