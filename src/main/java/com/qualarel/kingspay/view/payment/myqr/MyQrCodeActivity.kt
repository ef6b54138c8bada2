/*
 * Shows a QR code screen: it builds its own component, injects the presenter and Picasso, then
 * subscribes the views to the presenter's streams. Error options go to a display manager, QR
 * strings are rendered into an image, the presenter's user-id signal sends the user home, and
 * toolbar navigation acts as back. All four subscriptions are gathered into one
 * CompositeDisposable stored in destroyDisposables.
 */
package com.qualarel.kingspay.view.payment.myqr

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.qualarel.kingspay.App
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.home_old.HomeOldActivity
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.NotYetLoadedErrorHandler
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.squareup.picasso.Picasso
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import com.jakewharton.rxbinding3.appcompat.navigationClicks

class MyQrCodeActivity : BaseActivity() {
    override fun build(savedInstanceState: Bundle?): ActivityComponent =
            MyQrCodeComponentImpl.builder().apply {
                setAnalyticsModule(ActivityModule(this@MyQrCodeActivity))
                setAppComponent(App.getComponent(application))
            }.build()

    /**
     * Lazy so the root view is looked up only when first read, which happens while subscribing in
     * onCreate after setContentView; read any earlier, findViewById would find no layout yet.
     */
    private val errorManager by lazy {
        ErrorDisplayManager(listOf(
                NotYetLoadedErrorHandler(findViewById<FrameLayout>(IdResources.my_qr_root_view)),
                SnackbarErrorHandler(
                        object : MessageFormatter<AppError> {
                            override fun format(error: AppError): String =
                                    ErrorMessages.getErrorMessage(error, resources)
                        },
                        view = findViewById<FrameLayout>(IdResources.my_qr_root_view))
        ))
    }
    @Inject lateinit var presenter: MyQrCodePresenter
    @Inject lateinit var picasso: Picasso

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the toolbar lookup and before errorManager is first read,
        // and injection follows so presenter and picasso are ready for the subscriptions below.
        setContentView(R.layout.activity_my_qr_code)

        (activityComponent as MyQrCodeComponent).inject(this)

        val toolbar = findViewById<Toolbar>(R.id.my_qr_toolbar)

        destroyDisposables.set(CompositeDisposable(
                presenter.errorObservable
                        .subscribe(FunctionConsumer(errorManager::showOptionError)),
                presenter.qrCodeObservable
                        .subscribe {
                            // QRGen encodes the emitted string into an image file, which Picasso
                            // then loads into the QR image view.
                            picasso
                                    .load(net.glxn.qrgen.android.QRCode.from(it).file())
                                    .into(findViewById<ImageView>(IdResources.my_qr_image))
                        },
                presenter.userIdSignal.subscribe {
                    // Leave for the home screen whenever the presenter signals it
                    startActivity(HomeOldActivity.createIntent(this))
                    finish()
                },
                toolbar.navigationClicks().subscribe {
                    // Toolbar navigation taps reuse the system back behaviour.
                    onBackPressed()
                }
        ))
    }

}
