/*
 * Hosts the verification step of adding an institution, where the user enters a BVN and picks and
 * uploads document scans. setup builds a fragment-scoped Dagger component from the host activity's
 * component and injects the presenter, which must happen before onViewCreated reads from it.
 * onViewCreated connects each view's input to a presenter callback and each presenter stream to
 * the view. The presenter's own start work is subscribed last. onResume separately wires the BVN
 * field's end icon to an explanatory dialog.
 */
package com.qualarel.kingspay.view.addinstitution.verification

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.BaseFragmentComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.dagger.fragment.FragmentScope
import com.qualarel.kingspay.model.CreateInstitutionApiError
import com.qualarel.kingspay.model.DocumentType
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.setIsEnabled
import com.qualarel.kingspay.tools.extensions.setIsVisible
import com.qualarel.kingspay.tools.rx.ManagersConsumer
import com.qualarel.kingspay.util.helper.DialogHelper
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.addinstitution.AddInstitutionActivity
import com.qualarel.kingspay.view.addinstitution.findParent
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentActivity
import com.google.android.material.snackbar.Snackbar
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_add_institution_verification.*
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption

class AddInstitutionVerificationFragment : BaseFragment() {

    /**
     * Assigned in setup. onViewCreated reads its adapters and RxPermissions, so setup must have
     * run first.
     */
    private lateinit var component: VerificationComponent

    @Inject
    lateinit var presenter: AddInstitutionVerificationPresenter

    /**
     * Built in a getter because the handlers take views from the inflated layout, so the manager
     * can only be built after onViewCreated, from the current view. An API error with an empty
     * message falls back to the generic validation text.
     */
    private val createInstitutionErrorManager: ErrorDisplayManager<AppError>
        get() = ErrorDisplayManager(
            listOfNotNull(
                ViewGroupErrorHandler(fragment_add_institution_verification_root),
                SnackbarErrorHandler({ error ->
                    when (error) {
                        is CreateInstitutionApiError -> error.messages()
                            .getOrElse { getString(R.string.validation_error_occurred) }
                        else -> ErrorMessages.getErrorMessage(error, resources)
                    }
                }, fragment_add_institution_verification_root, fragment_add_institution_verification_confirm_root)
            )
        )

    override fun setup(baseActivityComponent: ActivityComponent, fragmentModule: FragmentModule, savedInstanceState: Bundle?) {
        // The cast fails with ClassCastException if the host activity's component is not an
        // AddInstitutionActivity.AddInstitutionComponent.
        this.component = AddInstitutionVerificationComponentImpl
            .builder()
            .activityComponent(baseActivityComponent as AddInstitutionActivity.AddInstitutionComponent)
            .module(fragmentModule)
            .fragmentModule(VerificationFragmentModule(this))
            .build()
        // Fills the lateinit presenter. Any read of it before this line throws.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_institution_verification, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Re-created on every resume and stored in pauseDisposables. throttleFirst lets only the
        // first icon tap in each 500 ms window through, so a quick double tap opens one dialog,
        // not two.
        pauseDisposables.set(CompositeDisposable(fragment_add_institution_verification_bvn.endIconClicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                val parentContext = requireContext()
                val alertDialog = DialogHelper.createInformationDialog(parentContext, R.string.add_institution_bvn_what_is_bvn_title, R.string.add_institution_bvn_what_is_bvn_message)
                alertDialog.show()
            }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragment_add_institution_verification_select_document_recycler_view.apply {
            adapter = component.selectDocumentTypeAdapter
            // The span count equals the number of DocumentType constants, so every type fits in a
            // single row. With three constants, the grid has three columns.
            layoutManager = GridLayoutManager(context, DocumentType.values().size)
        }

        fragment_add_institution_verification_upload_document_recycler_view.apply {
            adapter = component.uploadDocumentAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Resolved once, before the subscriptions, so the success handler below reuses this
        // reference.
        val addInstitutionParent = findParent(this)

        // Kotlin evaluates these arguments left to right, and each subscribe happens as it is
        // evaluated. presenter.startObservables() therefore runs only after every view
        // subscription above it exists.
        destroyDisposables.set(CompositeDisposable(
            fragment_add_institution_verification_confirm_button.debouncedClicks().subscribe {
                presenter.onConfirmClicked()
            },
            fragment_add_institution_verification_bvn.textChangesObservable
                .subscribe { presenter.onBvnChanged(it) },
            presenter.selectedDocumentTypeObservable
                .subscribe(component.selectDocumentTypeAdapter),
            presenter.uploadDocumentScansItemsObservable
                .subscribe(component.uploadDocumentAdapter),
            presenter.requestCameraPermissionsObservable
                .compose(component.rxPermissions.ensure(Manifest.permission.CAMERA))
                .subscribe { presenter.onWasGrantedCameraPermission(it) },
            presenter.scanDocumentObservable
                .subscribe {
                    // The pair's first and second values are passed straight to
                    // ScanDocumentActivity.createIntent as its two arguments.
                    startActivity(ScanDocumentActivity.createIntent(requireActivity(), it.first, it.second))
                },
            presenter.showNeedToAllowAccessToCameraMessageObservable
                .subscribe {
                    // Shown when camera permission is not granted, after the ensure step has
                    // reported the result to the presenter.
                    Snackbar.make(view, R.string.qr_code_reader_permission_needed_message, Snackbar.LENGTH_SHORT).show()
                },
            presenter.isInUploadStateObservable.subscribe {
                // true means upload state: the confirm area and upload list show, and the
                // document-type grid hides. false reverses all three and restores the
                // select-document title.
                fragment_add_institution_verification_confirm_root.setIsVisible(it)
                fragment_add_institution_verification_select_document_recycler_view.setIsVisible(!it)
                fragment_add_institution_verification_upload_document_recycler_view.setIsVisible(it)
                fragment_add_institution_verification_title.setText(if (it) R.string.add_institution_your_uploaded_images else R.string.add_institution_select_document_type)
            },
            presenter.isConfirmButtonEnabledObservable.subscribe {
                fragment_add_institution_verification_confirm_button.setIsEnabled(it)
            },
            presenter.progressObservable
                .subscribe {
                    fragment_add_institution_verification_progress.setIsVisible(it)
                    // While progress is visible the button text is set to null. When progress
                    // ends, the text goes back to the add_institution string.
                    fragment_add_institution_verification_confirm_button.setText(if (it) null else resources.getString(R.string.add_institution))
                },
            presenter.highlightBvnField.subscribe {
                // Every emission sets the same validation message. Nothing in this fragment clears
                // it again.
                fragment_add_institution_verification_bvn.setError(resources.getString(R.string.add_institution_bvn_what_is_bvn_validation_error).toOption())
            },
            presenter.errorObservable
                .subscribe(createInstitutionErrorManager::showOptionError),
            presenter.successObservable.subscribe {
                // Success only hides the parent's progress indicator. This fragment takes no other
                // action on success.
                addInstitutionParent.hideProgress()
            },
            presenter.startObservables()
        ))
    }

    companion object {
        fun newInstance(): AddInstitutionVerificationFragment {
            return AddInstitutionVerificationFragment()
        }
    }

    /**
     * Declared inner so that getBvnLength can read the fragment's resources. The constructor
     * parameter is not used by any provider.
     */
    @Module
    inner class VerificationFragmentModule(fragment: AddInstitutionVerificationFragment) {

        @Provides
        fun provideSelectDocumentTypeAdapter(
            selectDocumentTypeHolderManager: DocumentTypeDelegate
        ): ManagersConsumer {
            // Each adapter wraps exactly one delegate, so each list renders one kind of row.
            return ManagersConsumer(listOf(selectDocumentTypeHolderManager))
        }

        @Provides
        fun provideUploadDocumentAdapter(
            uploadDocumentScansHolderManager: UploadDocumentDelegate
        ): ManagersConsumer {
            return ManagersConsumer(listOf(uploadDocumentScansHolderManager))
        }

        @Provides
        fun getBvnLength(): Int {
            // Any injected Int in this component resolves to this value, because it is the
            // module's only Int binding.
            return resources.getInteger(R.integer.bvn_length)
        }
    }

    @FragmentScope
    @dagger.Component(
        dependencies = [AddInstitutionActivity.AddInstitutionComponent::class],
        modules = [FragmentModule::class, VerificationFragmentModule::class]
    )
    /**
     * Extends the activity component's graph with the fragment and verification modules. The three
     * members are exposed so the fragment can read the adapters and RxPermissions directly, not
     * only through injection.
     */
    interface VerificationComponent : BaseFragmentComponent {

        val rxPermissions: RxPermissions

        fun inject(addInstitutionVerificationFragment: AddInstitutionVerificationFragment)

        val selectDocumentTypeAdapter: ManagersConsumer

        val uploadDocumentAdapter: ManagersConsumer
    }
}
