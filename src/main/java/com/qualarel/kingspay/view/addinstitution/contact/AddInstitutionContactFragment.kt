/*
 * Collects an institution's contact person, phone prefix, phone number and email, and sends each
 * input change to the presenter. It also shows what the presenter emits back. setup builds a
 * Dagger component from the activity component and injects the presenter and analytics client.
 * onViewCreated then links view streams and presenter streams in both directions inside a single
 * CompositeDisposable. Saved drafts refill the fields, validation errors become per-field
 * messages, update results show the parent's progress indicator, and debounced Next clicks go to
 * the presenter.
 */
package com.qualarel.kingspay.view.addinstitution.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.dagger.fragment.BaseFragmentComponent
import com.qualarel.kingspay.helpers.DeviceCountry
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.addinstitution.findParent
import com.qualarel.kingspay.widget.KingsPayCountryPicker
import com.qualarel.kingspay.widget.KingsPayInputWidget
import com.google.android.material.button.MaterialButton
import com.kingschat.kingspay.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import javax.inject.Inject
import org.funktionale.option.firstOption

class AddInstitutionContactFragment : BaseFragment() {

    @Inject
    lateinit var presenter: AddInstitutionContactPresenter

    @Inject
    lateinit var analytics: com.amplitude.api.AmplitudeClient

    private lateinit var component: AddInstitutionContactComponent

    /**
     * The presenter and analytics fields are lateinit, so they can be read only after the inject
     * call below has run.
     */
    override fun setup(baseActivityComponent: ActivityComponent, fragmentModule: FragmentModule, savedInstanceState: Bundle?) {
        // A fresh module bound to this fragment is used instead of the passed one
        component = DaggerAddInstitutionContactComponent.builder()
            .setDeprecatedModule(FragmentModule(this))
            .setComponent(baseActivityComponent)
            .build()
        // Fills the @Inject fields declared above from the component just built.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_institution_contact, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Finds the enclosing screen that owns the progress indicator; its showProgress is called
        // when the presenter reports an update result.
        val parent = findParent(this)

        val phonePrefix = requireView().findViewById<KingsPayCountryPicker>(IdResources.fragment_institution_contact_phone_prefix)
        // Sets the device's country as the default prefix. A later draft that carries country data
        // overrides it through the draft subscription.
        phonePrefix.setCountryForNameCode(DeviceCountry.resolveCountryCode(requireContext()))

        // All view and presenter subscriptions go into one CompositeDisposable, which is stored in
        // destroyDisposables.
        destroyDisposables.set(CompositeDisposable(
            requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_institution_contact_name)
                .textChangesObservable
                .subscribe(presenter::setPerson),

            phonePrefix.countryChanges()
                .subscribe(presenter::setPhonePrefix),

            requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_institution_contact_phone_number)
                .textChangesObservable
                .map(InputTrimmer)
                .subscribe(presenter::setPhoneNumber),

            requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_institution_contact_email)
                .textChangesObservable
                .subscribe(presenter::setEmail),

            requireView()
                .findViewById<MaterialButton>(IdResources.fragment_institution_contact_next).debouncedClicks()
                .subscribe { presenter.nextClicked() },

            presenter.updateRequestResults
                .subscribe {
                    // The emitted result value is ignored. Each emission only tells the parent to
                    // show progress.
                    parent.showProgress()
                },

            presenter.institutionDraftObservable
                .subscribe { institutionDraft ->
                    requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_institution_contact_name)
                        .setText(institutionDraft.contactPerson)
                    // Every field is set from the draft, so any text typed before the draft
                    // arrives is replaced.
                    requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_institution_contact_email)
                        .setText(institutionDraft.contactEmail)
                    requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_institution_contact_phone_number)
                        .setText(institutionDraft.phoneNumberWithoutPrefix)
                    // The prefix picker changes only when the draft has country data. Otherwise
                    // the current selection, such as the device default, stays.
                    institutionDraft.phonePrefixCountryData?.let { phonePrefixCountryData ->
                        requireView().findViewById<KingsPayCountryPicker>(IdResources.fragment_institution_contact_phone_prefix)
                            .setCountryForNameCode(phonePrefixCountryData.countryNameCode)
                    }
                },

            presenter.validationErrors
                .subscribe { errors ->
                    val personError = errors.firstOption { it == AddInstitutionContactPresenter.FieldError.EMPTY_PERSON }
                    // firstOption keeps the first matching error in list order. If the list holds
                    // both INVALID_EMAIL and EMPTY_EMAIL in that order, the invalid-email message
                    // is shown.
                    val emailError = errors.firstOption { it == AddInstitutionContactPresenter.FieldError.EMPTY_EMAIL || it == AddInstitutionContactPresenter.FieldError.INVALID_EMAIL }
                    val phoneError = errors.firstOption { it == AddInstitutionContactPresenter.FieldError.EMPTY_PHONE || it == AddInstitutionContactPresenter.FieldError.INVALID_PHONE }

                    // Each field gets an Option every time. It is empty when no error for that
                    // field is in the list, and otherwise holds the resolved message string.
                    requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_institution_contact_name)
                        .setError(personError.map { getString(it.errorMessageId) })

                    requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_institution_contact_email)
                        .setError(emailError.map { getString(it.errorMessageId) })

                    requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_institution_contact_phone_number)
                        .setError(phoneError.map { getString(it.errorMessageId) })
                }
        ))
    }

    interface AddInstitutionContactComponent : BaseFragmentComponent {
        /**
         * Called from setup to inject this fragment's presenter and analytics client.
         */
        fun inject(addInstitutionCommonFragment: AddInstitutionContactFragment)
    }

    /**
     * Used only on the phone-number stream, so " 555 123 " reaches setPhoneNumber as "555 123".
     * Name and email text is passed on untrimmed.
     */
    private object InputTrimmer : Function<String, String> {
        override fun apply(text: String) = text.trim()
    }

    companion object {
        /**
         * Takes no arguments. All field values come from the presenter's draft stream and the
         * device country.
         */
        fun newInstance() = AddInstitutionContactFragment()
    }
}
