/*
 * First step of adding an institution: a form with a name field, a country picker and a password
 * field. Each edit and each debounced Next click is forwarded to an injected presenter, and the
 * presenter's output is drawn back onto the form. setup must inject the presenter before
 * onViewCreated runs, because onViewCreated reads it straight away. All view and presenter
 * subscriptions are collected into one CompositeDisposable held by destroyDisposables. Draft
 * emissions refill the fields, update results show progress on the parent, and validation errors
 * become per-field messages.
 */
package com.qualarel.kingspay.view.addinstitution.open

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.BaseFragmentComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.dagger.fragment.FragmentScope
import com.qualarel.kingspay.helpers.DeviceCountry
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.addinstitution.findParent
import com.kingschat.kingspay.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.funktionale.option.Option
import org.funktionale.option.firstOption
import kotlinx.android.synthetic.main.fragment_add_institution_start.*

class AddInstitutionStartFragment : BaseFragment() {
    // Lateinit, so it is only valid once setup has run.
    private lateinit var component: StartComponent

    @Inject
    lateinit var presenter: AddInstitutionStartPresenter

    @Inject
    lateinit var analytics: com.amplitude.api.AmplitudeClient

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_institution_start, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setup(baseActivityComponent: com.qualarel.kingspay.dagger.activity.ActivityComponent,
                       fragmentModule: FragmentModule, savedInstanceState: Bundle?) {
        // Builds a fragment-scoped component that depends on the activity component, then fills
        // the @Inject fields of this fragment.
        component = AddInstitutionStartComponentImpl.builder()
                .module(FragmentModule(this))
                .component(baseActivityComponent)
                .build()
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Found once here and captured by the update-result subscription below, which uses it to
        // show progress.
        val parent = findParent(this)

        fragment_institution_start_country.apply {
            // The picker's first selection comes from the device's country code.
            setCountryForNameCode(DeviceCountry.resolveCountryCode(requireContext()))
        }

        // Bundling every subscription into one CompositeDisposable lets them all be disposed
        // together.
        destroyDisposables.set(CompositeDisposable(
                fragment_institution_start_name.textChangesObservable.subscribe({ name ->
                    presenter.setName(name)
                }),
                fragment_institution_start_country.countryChanges().subscribe({ countryData ->
                    presenter.setCountryData(countryData)
                }),
                fragment_institution_start_password.textChangesObservable.subscribe({ password ->
                    presenter.setPassword(password)
                }),
                fragment_institution_start_next
                        .debouncedClicks()
                        .subscribe { presenter.onNextClicked() },

                presenter.institutionDraftObservable.subscribe { institution ->
                    fragment_institution_start_name
                            .setText(institution.name)
                    // Each draft emission overwrites whatever is currently in the name and
                    // password fields.
                    fragment_institution_start_password
                            .setText(institution.password)
                    // A draft with null countryData leaves the picker on its current country.
                    institution.countryData?.let {
                        fragment_institution_start_country
                                .apply {
                                    setCountryForNameCode(it.countryNameCode)
                                }
                    }
                },

                presenter.updateResultObservable.subscribe { parent.showProgress() },

                presenter.validationErrorsObservable.subscribe({ errors ->
                    // first matching error wrapped in an optional value
                    val nameError = errors.firstOption {
                        // firstOption gives Some of the first matching error, or None when no
                        // element matches.
                        it == AddInstitutionStartPresenter.FieldError.EMPTY_NAME
                    }
                    val passwordError = errors.firstOption {
                        it == AddInstitutionStartPresenter.FieldError.TOO_SHORT_PASSWORD
                    }
                    fragment_institution_start_name.apply {
                        // For errors = [TOO_SHORT_PASSWORD], the name field gets None, which
                        // clears its error, and the password field below gets Some with the text
                        // of that error's message resource.
                        setError(if (nameError.isEmpty()) Option.None
                        else Option.Some(getString(nameError.get().errorMessageId)))
                    }
                    fragment_institution_start_password.apply {
                        setError(if (passwordError.isEmpty()) Option.None
                        else Option.Some(getString(passwordError.get().errorMessageId)))
                    }
                })))
    }

    // The Dagger component for this fragment; inject is what fills presenter and analytics.
    @FragmentScope
    @dagger.Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(FragmentModule::class))
    interface StartComponent : BaseFragmentComponent {
        fun inject(start: AddInstitutionStartFragment)
    }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no bundle state.
         */
        fun newInstance(): AddInstitutionStartFragment {
            return AddInstitutionStartFragment()
        }
    }

}
