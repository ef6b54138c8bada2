/*
 * Runs a multi-step document scan as a sequence of capture and confirm fragments, one per
 * ScanDocumentStep, in a single container. The step list and document type come from the launch
 * intent, or from saved state after recreation, and reach the Dagger component through
 * ScanDocumentArguments. showStep places fragments on a back stack keyed by step name.
 * onScanStarted and goToPreviousStep move currentStep forward or back through component.scanSteps.
 * Moving past the last step asks the presenter to finish scanning, and the activity closes when
 * the presenter's finish observable emits.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.qualarel.kingspay.App
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.model.DocumentType
import com.qualarel.kingspay.tools.extensions.getBackStackIndex
import com.qualarel.kingspay.util.helper.DialogHelper
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.addinstitution.verification.scan.capture.CaptureDocumentFragment
import com.qualarel.kingspay.view.addinstitution.verification.scan.confirm.ConfirmDocumentFragment
import com.kingschat.kingspay.R
import io.reactivex.disposables.CompositeDisposable

class ScanDocumentActivity : BaseActivity(), ScanDocumentView {

	override fun build(savedInstanceState: Bundle?): ActivityComponent =
			DaggerScanDocumentComponent.builder()
					.setComponent(App.getComponent(application))
					.setAppModule(ActivityModule(this))
					.setScanModule(ScanDocumentArguments(this, savedInstanceState))
					.build()

	/**
	 * The cast holds because build() returns a DaggerScanDocumentComponent; lazy defers it until
	 * activityComponent is available.
	 */
	private val component: ScanDocumentComponent by lazy { activityComponent as ScanDocumentComponent }

	/**
	 * Assigned in onCreate before any fragment is shown; every navigation method reads or updates
	 * it, and it is saved across recreation.
	 */
	private lateinit var currentStep: ScanDocumentStep

	companion object {

		private const val EXTRA_STEPS_LIST = "extra_steps_list"
		private const val EXTRA_DOCUMENT_TYPE = "extra_document_type"

		private const val SAVED_STATE_CURRENT_STEP = "scan_document_current_step"

		/**
		 * Steps are stored as an array so the list travels as a Serializable extra;
		 * ScanDocumentArguments turns it back into a list.
		 */
		fun createIntent(context: Context, documentType: DocumentType, steps: List<ScanDocumentStep>): Intent {
			return Intent(context, ScanDocumentActivity::class.java).apply {
				putExtra(EXTRA_STEPS_LIST, steps.toTypedArray())
				putExtra(EXTRA_DOCUMENT_TYPE, documentType)
			}
		}

	}

	fun showStep(step: ScanDocumentStep) {
		currentStep = step

		// A step already on the back stack is returned to instead of being added again
		val backStackIndex = supportFragmentManager.getBackStackIndex(currentStep.name)
		if (backStackIndex >= 0) {
			supportFragmentManager.popBackStack(currentStep.name, 0)
			return
		}

		val transaction = supportFragmentManager.beginTransaction()
		// Only the first fragment gets a plain open transition; later ones slide in from the
		// right, with the reverse animations applied on pop.
		if (supportFragmentManager.backStackEntryCount > 0) {
			transaction.setCustomAnimations(
					R.anim.enter_from_right, R.anim.exit_to_left,
					R.anim.enter_from_left, R.anim.exit_to_right)
		} else {
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
		}
		val fragment: BaseFragment = when (step) {
			ScanDocumentStep.SCAN_FRONT -> CaptureDocumentFragment.FACTORY.newInstance(ScanDocumentStep.SCAN_FRONT)
			ScanDocumentStep.CONFIRM_FRONT -> ConfirmDocumentFragment.newInstance(ScanDocumentStep.CONFIRM_FRONT)
			ScanDocumentStep.SCAN_BACK -> CaptureDocumentFragment.FACTORY.newInstance(ScanDocumentStep.SCAN_BACK)
			ScanDocumentStep.CONFIRM_BACK -> ConfirmDocumentFragment.newInstance(ScanDocumentStep.CONFIRM_BACK)
		}
		// The tag and the back stack name both use the step name, so getBackStackIndex and
		// popBackStack can find this entry later.
		transaction.replace(R.id.activity_scan_document_container, fragment, currentStep.name)
		transaction.addToBackStack(currentStep.name)
		transaction.commit()
	}

	override fun onScanStarted() {
		// If currentStep is missing from the list, indexOf gives -1 and nextIndex becomes 0,
		// restarting at the first step. Example: with steps [SCAN_FRONT, CONFIRM_FRONT] at
		// CONFIRM_FRONT, nextIndex is 2, equal to size, so the scan completes.
		val nextIndex = component.scanSteps.indexOf(currentStep) + 1
		if (nextIndex < component.scanSteps.size) {
			showStep(component.scanSteps[nextIndex])
		} else {
			completeScan()
		}
	}

	override fun onScanConfirmed() {
		// The confirm button steps back to the previous step; the dismiss button only closes the
		// dialog.
		DialogHelper.createInformationDialog(this,
				R.string.scan_document_reject_picture_title,
				R.string.scan_document_reject_picture_message,
				R.string.dismiss,
				R.string.confirm) { dialog ->
			goToPreviousStep()
			dialog.dismiss()
		}.show()
	}

	override fun onBackPressed() {
		// On a confirm step, back goes through the same dialog instead of moving back immediately.
		when (currentStep) {
			ScanDocumentStep.CONFIRM_FRONT, ScanDocumentStep.CONFIRM_BACK -> onScanConfirmed()
			else -> goToPreviousStep()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_scan_document)
		// scanSteps[0] throws if the step list is empty.
		currentStep = savedInstanceState?.getSerializable(SAVED_STATE_CURRENT_STEP) as? ScanDocumentStep
				?: component.scanSteps[0]

		destroyDisposables.set(CompositeDisposable(
				component.presenter.finishObservable().subscribe { finish() },
				component.presenter.create()
		))
		// The presenter is asked to create only on a fresh start, not after recreation.
		if (savedInstanceState == null) {
			component.presenter.requestCreate()
		}

		// After recreation, the fragment for currentStep is already on the back stack, so showStep
		// pops to it rather than adding a duplicate.
		showStep(currentStep)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putSerializable(SAVED_STATE_CURRENT_STEP, currentStep)
		// Saved under the intent's extra keys, so ScanDocumentArguments reads either source with
		// one key.
		outState.putSerializable(EXTRA_STEPS_LIST, component.scanSteps.toTypedArray())
		outState.putSerializable(EXTRA_DOCUMENT_TYPE, component.documentType)
	}

	fun goToPreviousStep() {
		// At index 0 the result is -1 and the activity finishes. Otherwise popBackStack with flag
		// 0 keeps the previous step's entry and removes only the entries above it.
		val previousStepIndex = component.scanSteps.indexOf(currentStep) - 1
		if (previousStepIndex >= 0) {
			currentStep = component.scanSteps[previousStepIndex]
			supportFragmentManager.popBackStack(currentStep.name, 0)
		} else {
			finish()
		}
	}

	fun completeScan() {
		component.presenter.finishDocumentScanning()
	}

	inner class ScanDocumentArguments(activity: ScanDocumentActivity, private val savedState: Bundle?) {

		val steps: List<ScanDocumentStep>
			get() {
				// The intent extra wins; the saved bundle is read only when the extra is absent,
				// and !! throws if both are missing.
				val savedExtra = intent.getSerializableExtra(EXTRA_STEPS_LIST) ?: savedState!!.getSerializable(EXTRA_STEPS_LIST)
				return (savedExtra as Array<ScanDocumentStep>).toList()
			}

		// Falls back to the saved state when the intent does not carry the document type
		val documentType: DocumentType
			get() {
				return (intent?.getSerializableExtra(EXTRA_DOCUMENT_TYPE) ?: savedState!!.getSerializable(EXTRA_DOCUMENT_TYPE)) as DocumentType
			}

	}

}
