package com.qualarel.kingspay.view.payment.qr

import android.widget.ImageView
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.home.StandIns
import com.qualarel.kingspay.view.payment.myqr.MyQrCodeActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The user's own QR code: fetched, or generated on the server when he has none, and shown as an image. */
@RunWith(AppTestRunner::class)
class MyQrCodeTest {

    @Test
    fun aUserWithoutACodeGetsOneGeneratedAndShown() {
        val me = StandIns.signIn("Ada Lovelace")
        assertNull(QrKit.qrCodeOf(me))

        val screen = Robolectric.buildActivity(MyQrCodeActivity::class.java).setup().get()

        val image = screen.findViewById<ImageView>(R.id.my_qr_image)
        QrKit.waitUntil("the QR code image") { image.drawable != null }
        assertNotNull(QrKit.qrCodeOf(me))
    }
}
