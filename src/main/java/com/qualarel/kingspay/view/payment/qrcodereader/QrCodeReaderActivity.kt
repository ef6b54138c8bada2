/*
 * Runs the QR payment scanner screen. The camera scanner sends decoded text to the presenter, and
 * each payment id the presenter emits opens PaymentActivity, whose result goes to
 * PaymentResultHelper. build creates the Dagger component, which supplies the payment id from the
 * intent extra or a newly generated one. onCreate injects the presenter and then collects the
 * subscriptions into destroyDisposables. The camera runs between onResume and onPause, and errors
 * go through errorManager, which for API errors shows a snackbar and restarts the preview.
 */
package com.qualarel.kingspay.view.payment.qrcodereader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import com.qualarel.kingspay.App
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.tools.RandomStringGenerator
import com.qualarel.kingspay.tools.extensions.dpToPx
import com.qualarel.kingspay.tools.toOption
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.payment.PaymentActivity
import com.qualarel.kingspay.view.payment.PaymentStep
import com.qualarel.kingspay.view.payment.PaymentType
import com.qualarel.kingspay.view.payment.PaymentResultHelper
import com.qualarel.kingspay.widget.SnackbarFactory
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.DefaultApiError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.TextErrorViewFactory
import com.obrenia.errorhandler.TypedDismissableHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler
import dagger.Provides
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_qr_code_reader.*
import me.dm7.barcodescanner.zbar.Result
import me.dm7.barcodescanner.zbar.ZBarScannerView
import org.funktionale.option.getOrElse

class QrCodeReaderActivity : BaseActivity(), ZBarScannerView.ResultHandler {

    @Inject lateinit var presenter: QrCodeReaderPresenter

    @dagger.Module
    class Module(private val activity: Activity) {
        /**
         * Uses the payment_id extra when it is present; when it is absent, it uses a new id from
         * RandomStringGenerator.
         */
        @Provides
        fun paymentId(idGenerator: RandomStringGenerator) =
                activity.intent.getStringExtra("payment_id").toOption()
                        .getOrElse { idGenerator.generate() }
    }

    override fun build(savedInstanceState: Bundle?): ActivityComponent {
        return DaggerQrCodeReaderComponent.builder()
                .setAppModule(ActivityModule(this))
                .setModule(Module(this@QrCodeReaderActivity))
                .setAppComponent(App.getComponent(this@QrCodeReaderActivity.application))
                .build()
    }

    /**
     * The scanner calls this on each decode, and only the text contents are passed to the
     * presenter's scan stream.
     */
    override fun handleResult(result: Result) {
        presenter.scanResultObserver().onNext(result.contents)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the result of the PaymentActivity started with request code 1; requestCode
        // itself is not checked.
        PaymentResultHelper.handleResult(this, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_reader)

        (activityComponent as QrCodeReaderComponent).inject(this)

        // All four subscriptions share one CompositeDisposable stored in destroyDisposables. The
        // inject call above must come first, because presenter is lateinit.
        destroyDisposables.set(CompositeDisposable(
                activity_qr_code_reader_toolbar.navigationClicks().subscribe { onBackPressed() },
                presenter.observeErrors().subscribe(errorManager::showOptionError),
                presenter.paymentIdObservable.subscribe {
                    // Request code 1 sends the payment flow's result back to onActivityResult; the
                    // flow starts at the AMOUNT step as an institution transfer.
                    startActivityForResult(PaymentActivity.createIntent(this@QrCodeReaderActivity, it, PaymentType.TRANSFER_INSTITUTION, PaymentStep.AMOUNT), 1)
                },
                presenter.connectPaymentUpdates()
        ))

        // Posted so the scanner and app bar are laid out and their edges hold real values. The
        // frame is inset 32dp on each side, starts 16dp below the app bar and ends 16dp above the
        // scanner's bottom; for example, at density 3 a scanner spanning 0 to 1080px gives left 96
        // and right 984.
        activity_qr_code_reader_scanner.post {
            activity_qr_code_reader_scanner.setFrameRectBounds(Rect(activity_qr_code_reader_scanner.left + dpToPx(32), activity_qr_code_reader_appbarlayout.bottom + dpToPx(16), activity_qr_code_reader_scanner.right - dpToPx(32), activity_qr_code_reader_scanner.bottom - dpToPx(16)))
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while the screen is paused; onResume reopens it.
        activity_qr_code_reader_scanner.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // The handler is set again before each startCamera so decodes reach handleResult.
        activity_qr_code_reader_scanner.setResultHandler(this)
        activity_qr_code_reader_scanner.startCamera()
    }

    /**
     * Lazy so the view references resolve only after setContentView, on first use by the error
     * subscription in onCreate.
     */
    private val errorManager by lazy {
        ErrorDisplayManager<AppError>(listOf(
                ViewGroupErrorHandler(activity_qr_code_reader_root_layout),
                TypedDismissableHandler(DefaultApiError::class.java, TypedDismissableHandler.DismissibleFactory<DefaultApiError> { error ->
                    SnackbarFactory.createErrorSnackbar(activity_qr_code_reader_root_layout, error.message, 0).show()
                    // Scanning restarts after an API error so another code can be read; the
                    // returned Dismissible does nothing.
                    activity_qr_code_reader_scanner.resumeCameraPreview(this@QrCodeReaderActivity)
                    TypedDismissableHandler.Dismissible { }
                }),
                TextErrorViewFactory({ error -> ErrorMessages.getErrorMessage(error, resources) }, activity_qr_code_reader_error_layout, R.color.text_color_dark)
                ))
    }

    companion object {
        /**
         * Stores the id under payment_id, the key that Module.paymentId reads.
         */
        fun createIntent(context: Context, paymentId: String): Intent {
            return Intent(context, QrCodeReaderActivity::class.java)
                    .putExtra("payment_id", paymentId)
        }
    }
}
