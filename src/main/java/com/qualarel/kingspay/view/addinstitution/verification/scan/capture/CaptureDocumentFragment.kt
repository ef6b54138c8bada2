/*
 * Shows a CameraX preview with an overlay frame sized to the document type, photographs the
 * document and hands the result to the presenter for cropping. A click on the capture button calls
 * presenter.captureImage(); the presenter answers with a File on getCapturedFile(), takePicture()
 * writes the photo there, and onImageSaved() asks the presenter to crop using the preview size and
 * drawingRect. drawingRect is the shared state: the layout runnables posted from onResume() fill
 * it, and it is read at crop time. When the crop-and-save stream emits, CompletionObserver
 * notifies the parent scan view. setup() must have built component before onViewCreated(),
 * onResume() and onDestroy() run, since each of them reads it.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.capture

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.dagger.fragment.BaseFragmentComponent
import com.qualarel.kingspay.model.DocumentScanType
import com.qualarel.kingspay.model.DocumentType
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentComponent
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentStep
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentView
import com.qualarel.kingspay.view.addinstitution.verification.scan.scanDocumentParent
import com.qualarel.kingspay.widget.KingsPayCameraField
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler

import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

class CaptureDocumentFragment : BaseFragment() {
    companion object FACTORY {
        /**
         * The step is stored under the same key that Providers.provideCurrentStep() reads back, so
         * a fragment built any other way fails there on arguments!!.
         */
        fun newInstance(currentStep: ScanDocumentStep): CaptureDocumentFragment {
            val fragment = CaptureDocumentFragment()
            val arguments = Bundle()

            arguments.putSerializable("scan_document_current_step", currentStep)

            fragment.setArguments(arguments)

            return fragment

        }
    }

    @dagger.Component(
            dependencies = [ScanDocumentComponent::class],
            modules = [FragmentModule::class, Providers::class]
    )
    /**
     * Besides injecting presenter, the component exposes the step, document type and executor so
     * the fragment can read them directly through component.
     */
    interface Component : BaseFragmentComponent {
        val scanDocumentStep: ScanDocumentStep
        val documentType: DocumentType
        val executor: ExecutorService

        fun inject(fragment: CaptureDocumentFragment)
    }

    /**
     * Creation waits for the first use of cameraController, in setupCameraController(), because
     * requireContext() throws while the fragment is not attached.
     */
    private val cameraControllerLazy = lazy {
        LifecycleCameraController(requireContext())
    }
    private val cameraController by cameraControllerLazy

    private lateinit var component: Component
    /**
     * Capture-frame bounds in the root CoordinatorLayout's coordinates, reused rather than
     * reallocated; CameraFieldPositioner writes it and onImageSaved passes it to cropImage, so
     * before positioning it is still the all-zero Rect().
     */
    private val drawingRect = Rect()

    @Inject
    lateinit var presenter: CaptureDocumentPresenter

    override fun setup(baseActivityComponent: ActivityComponent,
                       fragmentModule: FragmentModule,
                       savedInstanceState: Bundle?) {

        // The cast throws ClassCastException unless the host's component is a
        // ScanDocumentComponent; Providers(this) gives the graph access to this fragment's
        // arguments.
        component = DaggerCaptureDocumentComponent.builder()
                .setScanComponent(baseActivityComponent as ScanDocumentComponent)
                .setAppModule(fragmentModule)
                .setModule(Providers(this))
                .build()
        component.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Set before inflate() so that the views inflated next resolve their attributes from this
        // style.
        requireActivity().setTheme(R.style.KingsPay_Dark_TransparentStatus)
        return inflater.inflate(R.layout.fragment_capture_document, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The executor is shut down here rather than in onDestroyView; shutdown() still lets an
        // already queued save finish but rejects new tasks.
        component.executor.shutdown()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the overlay frame is measured again whenever the fragment
        // returns to the foreground.
        updateCameraField()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parent = scanDocumentParent

        requireView().findViewById<Toolbar>(IdResources.fragment_capture_document_toolbar).run {
            setTitle(component.documentType.textRes)
        }

        // Binding to this fragment's lifecycle lets the controller open and close the camera as
        // the fragment starts and stops.
        setupCameraController()

        requireView().findViewById<TextView>(IdResources.fragment_capture_document_title).run {
            text = resources.getString(component.scanDocumentStep.documentScanType.titleRes)
        }
        requireView().findViewById<TextView>(IdResources.fragment_capture_document_description).run {
            text = resources.getString(component.scanDocumentStep.documentScanType.dscriptionRes)
        }

        // Both handlers are attached to the root CoordinatorLayout; the snackbar handler formats
        // its text through ErrorMessages using this fragment's resources.
        val errorDisplayManager: ErrorDisplayManager<AppError> = ErrorDisplayManager(listOf(
                ViewGroupErrorHandler(
                        requireView().findViewById<CoordinatorLayout>(IdResources.fragment_capture_document_root)
                ),
                SnackbarErrorHandler(
                        MessageFormatter<AppError> { error -> ErrorMessages.getErrorMessage(error, resources) },
                        requireView().findViewById<CoordinatorLayout>(IdResources.fragment_capture_document_root)
                )
        ))

        // A click leads to captureImage(), whose File arrives on getCapturedFile() and triggers
        // takePicture(); captureEnabled keeps the button's enabled state in step with the
        // presenter.
        destroyDisposables.set(CompositeDisposable(
                requireView().findViewById<ImageButton>(IdResources.fragment_capture_document_button)
                        .debouncedClicks()
                        .subscribe { presenter.captureImage() },

                presenter.getCapturedFile().subscribe { file ->
                    takePicture(file)
                },

                presenter.getCropAndSaveImageObservable().subscribe(
                        CompletionObserver<Unit>(scanDocumentView = parent)
                ),

                presenter.captureEnabled.subscribe { enabled ->
                    requireView().findViewById<ImageButton>(IdResources.fragment_capture_document_button).isEnabled = enabled
                },

                presenter.errorOptions.subscribe(errorDisplayManager::showOptionError)
        ))
    }

    @SuppressLint("RestrictedApi")
    private fun takePicture(file: File) {
        // CameraX writes the photo to the given file and delivers onError or onImageSaved on
        // component.executor, a single thread, so results are handled one at a time.
        cameraController.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), component.executor, object : ImageCapture.OnImageSavedCallback {
            override fun onError(err: ImageCaptureException) {
                presenter.showError(err)
            }

            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                val cameraView = requireView().findViewById<PreviewView>(IdResources.fragment_capture_document_preview)
                // The file is not passed here; cropImage receives only the preview's width and
                // height together with drawingRect in root coordinates.
                presenter.cropImage(cameraView.width, cameraView.height, drawingRect)
            }
        })
    }

    private fun setupCameraController() {
        cameraController.bindToLifecycle(this)
        val cameraView = requireView().findViewById<PreviewView>(IdResources.fragment_capture_document_preview)
        cameraView.controller = cameraController
    }

    private fun updateCameraField(): KingsPayCameraField {
        val cameraField = requireView().findViewById<KingsPayCameraField>(IdResources.fragment_capture_document_field_overlay)

        // Posting moves the adjustment onto the view's message queue, behind any layout work
        // already queued for the hierarchy.
        cameraField.post(CaptureDocumentFragment.LayoutAdjuster(
                cameraField = cameraField,
                fragment = this
        ))
        return cameraField

    }

    @Module
    class Providers(private val fragment: CaptureDocumentFragment) {
        @Provides
        fun provideCurrentStep(): ScanDocumentStep = fragment.arguments!!
                .getSerializable("scan_document_current_step") as ScanDocumentStep

        /**
         * Lazy inside the module instance, so every provideExecutor() call returns the same
         * single-thread executor even though the binding is unscoped; setup() creates one
         * Providers per fragment.
         */
        private val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

        @Provides
        fun provideExecutor(): ExecutorService = executor

        @Provides
        fun documentScanTypeOf(currentStep: ScanDocumentStep): DocumentScanType = currentStep.documentScanType

    }

    /**
     * Applies the document's capture ratio to the capture frame, then places the overlay over it.
     */
    private class LayoutAdjuster(private val cameraField: KingsPayCameraField,
                                 private val fragment: CaptureDocumentFragment) : Runnable {

        override fun run() {
            val layout = fragment.requireView().findViewById<FrameLayout>(
                    IdResources.fragment_capture_document_field
            )
            // The cast assumes the frame is a child of a ConstraintLayout. If captureRatioOption
            // holds a value, its ratio string becomes the frame's dimensionRatio; if it holds
            // none, the current ratio is kept.
            val layoutParams = layout.layoutParams as ConstraintLayout.LayoutParams
            fragment.component.documentType.captureRatioOption.map { ratio ->
                layoutParams.dimensionRatio = ratio.ratio
            }
            // Reassigning the params requests a new layout; the positioner is posted so that it
            // reads the frame's bounds after that pass.
            layout.layoutParams = layoutParams
            layout.post(CameraFieldPositioner(layout, this))
        }

        private class CameraFieldPositioner(private val layout: FrameLayout,
                                            private val adjuster: LayoutAdjuster
        ) : Runnable {
            override fun run() {
                // getDrawingRect gives the frame's own bounds (scroll offset plus width and
                // height); offsetDescendantRectToMyCoords then shifts them by the frame's position
                // inside the root. A 900x600 frame at (90, 400) in the root yields (90, 400, 990,
                // 1000). The frame must be a descendant of the root, or the call throws
                // IllegalArgumentException.
                layout.getDrawingRect(adjuster.fragment.drawingRect)
                adjuster.fragment.requireView().findViewById<CoordinatorLayout>(
                        IdResources.fragment_capture_document_root
                ).offsetDescendantRectToMyCoords(layout, adjuster.fragment.drawingRect)

                // RectF(Rect) copies the values, so later writes to drawingRect do not reach the
                // overlay.
                adjuster.cameraField.setCameraField(RectF(adjuster.fragment.drawingRect))

            }
        }
    }

    /**
     * Each emission of the crop-and-save stream calls onScanStarted() on the parent scan view.
     */
    private class CompletionObserver<T>(private val scanDocumentView: ScanDocumentView) : Consumer<Unit> {
        override fun accept(unit: Unit) {
            scanDocumentView.onScanStarted()
        }
    }

}
