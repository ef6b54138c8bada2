/*
 * Shows the bio step of adding an institution. It inflates the details layout, gets its presenter
 * from a Dagger component built in setup, and in onViewCreated wires the views and the presenter
 * together. Text edits and debounced next and skip clicks flow into the presenter. The presenter's
 * initial bio, validation errors and navigation signals flow back to fill the field, show an error
 * on the input layout and call showProgress on the parent returned by findParent. Setup must
 * inject presenter before onViewCreated reads it, because presenter is a lateinit field.
 */
package com.qualarel.kingspay.view.addinstitution.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.BaseFragmentComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.dagger.fragment.FragmentScope
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.textChanges
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.addinstitution.findParent
import com.kingschat.kingspay.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_add_institution_details.*
import kotlinx.android.synthetic.main.fragment_add_institution_details.view.*

class AddInstitutionDetailsFragment : BaseFragment() {
    override fun setup(baseActivityComponent: ActivityComponent, fragmentModule: FragmentModule, bundle: Bundle?) {

        // The component is built from a new FragmentModule that wraps this fragment, not from the
        // fragmentModule argument, and it depends on the activity component.
        component = DaggerAddInstitutionDetailsComponent.builder()
                .setDeprecatedModule(FragmentModule(this))
                .setComponent(baseActivityComponent)
                .build()
        // Fills presenter and analytics, so every later use of presenter depends on this call.
        component.inject(this)
    }

    companion object Factory {
        fun newInstance(): AddInstitutionDetailsFragment {
            return AddInstitutionDetailsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_institution_details, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parent = findParent(this)

        // All subscriptions go into one CompositeDisposable, so destroyDisposables holds them as a
        // single group.
        destroyDisposables.set(
                CompositeDisposable(
                        presenter.initialBio.subscribe { it ->
                            view.fragment_institution_details_bio_edit_text.setText(it)
                        },
                        fragment_institution_details_bio_edit_text.textChanges().subscribe(presenter::bioChanged),
                        fragment_institution_details_next.debouncedClicks().subscribe {
                            presenter.onNextClicked()
                        },
                        fragment_institution_details_skip.debouncedClicks().subscribe {
                            presenter.onSkipClicked()
                        },
                        fragment_institution_details_bio_edit_text.textChanges().subscribe {
                            // A second subscription to the same text changes clears the error as
                            // soon as the user edits the bio. An EMPTY_BIO message from the errors
                            // stream therefore disappears on typing.
                            fragment_institution_details_bio_text_input_layout.error = null
                        },
                        presenter.navigationObservable.subscribe {
                            // The fragment does not navigate by itself. On each navigation signal,
                            // from a saved draft or a skip, it only asks the parent to show
                            // progress.
                            parent.showProgress()
                        },
                        presenter.errorsObservable.subscribe { errors ->
                            errors.firstOrNull { it == AddInstitutionDetailsPresenter.FieldError.EMPTY_BIO }?.let {
                                // Only EMPTY_BIO is searched for in the list. For example,
                                // [EMPTY_BIO] puts the field_cannot_be_empty text on the input
                                // layout, while an empty list leaves the layout unchanged.
                                fragment_institution_details_bio_text_input_layout.error = getString(it.errorMessageId)
                            }
                        }
                )
        )
    }

    // The component is fragment-scoped, so each component built in setup provides one instance of
    // the FragmentScope presenter.
    @FragmentScope
    @dagger.Component(modules = arrayOf(FragmentModule::class), dependencies = arrayOf(ActivityComponent::class))
    interface Component : BaseFragmentComponent {
        fun inject(fragment: AddInstitutionDetailsFragment)
    }

    private lateinit var component: AddInstitutionDetailsFragment.Component

    @Inject
    lateinit var presenter: AddInstitutionDetailsPresenter

    @Inject
    lateinit var analytics: com.amplitude.api.AmplitudeClient
}
