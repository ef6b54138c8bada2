/*
 * Shows a scanned document image for confirmation and routes the user's choices to the scan flow.
 * setup builds a Dagger component from the activity's component and a ScanStepProvider that reads
 * the step back from the arguments, and injects presenter. onViewCreated then uses the component's
 * documentType for the toolbar title and the card's aspect ratio. It also subscribes the toolbar,
 * both buttons and the presenter's streams, with every listener sharing one ScanDocumentView.
 * setup must run before onViewCreated, because both component and presenter are lateinit.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.confirm

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.qualarel.kingspay.IdResources.fragment_confirm_document_card_readable
import com.qualarel.kingspay.IdResources.fragment_confirm_document_field
import com.qualarel.kingspay.IdResources.fragment_confirm_document_image
import com.qualarel.kingspay.IdResources.fragment_confirm_document_parent
import com.qualarel.kingspay.IdResources.fragment_confirm_document_take_new_picture
import com.qualarel.kingspay.IdResources.fragment_confirm_document_toolbar
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.dagger.fragment.BaseFragmentComponent
import com.qualarel.kingspay.model.DocumentScanType
import com.qualarel.kingspay.model.DocumentType
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentComponent
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentStep
import com.qualarel.kingspay.view.addinstitution.verification.scan.scanDocumentParent
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class ConfirmDocumentFragment : BaseFragment() {

    companion object {
        /**
         * The step reaches the fragment only through this bundle. ScanStepProvider reads it back
         * under the same key, so the two strings must stay equal.
         */
        fun newInstance(currentStep: ScanDocumentStep): ConfirmDocumentFragment {
            return ConfirmDocumentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("scan_document_current_step", currentStep)
                }
            }
        }
    }

    /**
     * Set by component.inject in setup; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ConfirmDocumentPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The theme is applied before inflation so the inflated views resolve their attributes
        // against it.
        requireActivity().setTheme(R.style.KingsPay_Light)
        return inflater.inflate(R.layout.fragment_confirm_document, container, false)
    }

    override fun setup(
        baseActivityComponent: ActivityComponent,
        fragmentModule: FragmentModule,
        savedInstanceState: Bundle?
    ) {
        // The activity component must be a ScanDocumentComponent, or the cast throws.
        // ScanStepProvider(this) hands this fragment's own step to the graph.
        component = DaggerConfirmDocumentComponent.builder()
            .setScanComponent(baseActivityComponent as ScanDocumentComponent?)
            .setAppModule(fragmentModule)
            .setModule(ScanStepProvider(this))
            .build()
            .also { it.inject(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lazy, so the snackbar handler and its view lookup are built only when the first error
        // arrives, after the view exists.
        val errorManager by lazy {
            ErrorDisplayManager<AppError>(
                listOf(
                    SnackbarErrorHandler(object : MessageFormatter<AppError> {
                        override fun format(error: AppError): String =
                                ErrorMessages.getErrorMessage(error, resources)
                    }, requireView().findViewById<CoordinatorLayout>(fragment_confirm_document_parent)!!)
                )
            )
        }
        // Fetched once here and shared by the three listeners below.
        val scanDocumentView = scanDocumentParent

        (requireView().findViewById<MaterialToolbar>(fragment_confirm_document_toolbar))
            .setTitle(component.documentType.textRes)

        val fieldCard = (requireView().findViewById<MaterialCardView>(fragment_confirm_document_field))
        val layoutParams = (fieldCard.layoutParams as ConstraintLayout.LayoutParams)
            .apply {
                // dimensionRatio changes only when the document type has a capture ratio; with
                // none, the existing value stays.
                component.documentType.captureRatioOption.map {
                    dimensionRatio = it.ratio
                }
            }
        // Reassigning the params makes the card request a new layout with the changed ratio.
        fieldCard.layoutParams = layoutParams

        // All six subscriptions go into one CompositeDisposable, so disposing it ends them
        // together. Toolbar clicks use throttleFirst: with taps at 0, 200 and 600 ms, the taps at
        // 0 and 600 ms pass and the one at 200 ms is dropped.
        destroyDisposables.set(
            CompositeDisposable(
                requireView().findViewById<MaterialToolbar>(
                    fragment_confirm_document_toolbar
                )
                    .navigationClicks()
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(ToolbarClickListener(scanDocumentView)),
                (requireView().findViewById<MaterialButton>(fragment_confirm_document_card_readable))
                    .debouncedClicks()
                    .subscribe { presenter.confirm() },
                (requireView().findViewById<MaterialButton>(fragment_confirm_document_take_new_picture))
                    .debouncedClicks()
                    .subscribe(TakeNewPictureListener(scanDocumentView)),
                presenter.documentConfirmed
                    .subscribe(ConfirmRetryListener(scanDocumentView)),
                presenter.scanBitmap
                    .subscribe { bitmap: Bitmap ->
                        (requireView().findViewById<ImageView>(fragment_confirm_document_image))
                            .setImageBitmap(bitmap)
                    },
                presenter.scanErrors
                    .subscribe(errorManager::showOptionError)
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Dagger graph for this screen; documentType feeds both the toolbar title and the card ratio.
     */
    interface ConfirmDocumentComponent : BaseFragmentComponent {
        fun inject(fragment: ConfirmDocumentFragment)

        val documentType: DocumentType
    }

    /**
     * Assigned in setup and read in onViewCreated, so setup has to run first.
     */
    private lateinit var component: ConfirmDocumentComponent

    /**
     * Inner so the getter can read this fragment's arguments; the step is read from the bundle
     * again on every access.
     */
    inner class ScanStepProvider(fragment: ConfirmDocumentFragment) {

        /**
         * Throws NullPointerException if no arguments were set, which newInstance does set.
         */
        val currentStep: ScanDocumentStep
            get() =
                arguments!!.getSerializable("scan_document_current_step") as ScanDocumentStep

        fun getDocumentScanType(currentStep: ScanDocumentStep): DocumentScanType =
                currentStep.documentScanType
    }

}
