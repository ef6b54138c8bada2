/*
 * Drives QrCodeReaderActivity by passing text to its scanner view and checks where each code
 * leads. An unknown code shows an error in the reader's error layout. An institution code opens
 * PaymentActivity at the amount step as an institution transfer, and another user's QR code opens
 * a payment to that user. The institution, and a friend with a generated code, are created on the
 * test servers first so the reader's lookups can find them.
 */
package com.qualarel.kingspay.view.payment.qr

import android.content.Intent
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.home.StandIns
import com.qualarel.kingspay.view.intro.IntroKit
import com.qualarel.kingspay.view.payment.PaymentActivity
import com.qualarel.kingspay.view.payment.PaymentStep
import com.qualarel.kingspay.view.payment.PaymentType
import com.qualarel.kingspay.view.payment.qrcodereader.CustomZBarScannerView
import com.qualarel.kingspay.view.payment.qrcodereader.QrCodeReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Scanning: a 5-character code is an institution, any other a user's QR code; either opens the payment at its amount. */
@RunWith(AppTestRunner::class)
class QrCodeReaderTest {

    @Test
    fun anUnknownCodeShowsItsErrorAndAnInstitutionOrAUsersCodeOpensThePaymentAtTheAmount() {
        StandIns.signIn("Grace Hopper")
        QrKit.servers.wallet.addInstitution("GRACE", "Grace Church", "Nigeria", "nigeria")
        val friend = QrKit.servers.accounts.createUser("Alan Turing", "qrfriend", "qrfriend@mail.example", "+2348033000001", "secret1")
        // generate = true makes QrKit post to the QR code endpoint, so the friend has a code
        // before it is scanned.
        val friendsCode = QrKit.qrCodeOf(friend, generate = true)!!
        fun open(intent: Intent) = Robolectric.buildActivity(QrCodeReaderActivity::class.java, intent).setup()
        // The scan is tried again inside waitUntil until the scanner view's scan call returns
        // true.
        fun ActivityController<QrCodeReaderActivity>.scan(text: String) = QrKit.waitUntil("the camera") {
            get().findViewById<CustomZBarScannerView>(R.id.activity_qr_code_reader_scanner).scan(text)
        }
        // The intent carries the payment id qr-payment, which is later used to read the
        // institution draft.
        val reader = open(QrCodeReaderActivity.createIntent(RuntimeEnvironment.getApplication(), "qr-payment"))

        reader.scan("nope1")
        QrKit.waitUntil("the error") { "Not found" in StandIns.texts(reader.get().findViewById(R.id.activity_qr_code_reader_error_layout)) }

        // After the error, the reader is paused and resumed before the next code is scanned.
        reader.pause().resume()
        // Five characters make this an institution code, and the lowercase grace still finds the
        // institution added as GRACE.
        reader.scan("grace")
        val toInstitution = IntroKit.waitForStart(reader.get(), PaymentActivity::class.java)
        assertEquals(PaymentStep.AMOUNT, toInstitution.getSerializableExtra("payment_step"))
        assertEquals(PaymentType.TRANSFER_INSTITUTION, toInstitution.getSerializableExtra("paymentType"))
        assertEquals("Grace Church", QrKit.draft("qr-payment").recipient.displayName)

        // An empty intent carries no payment id, so the draft's id is read from the started
        // activity instead.
        val another = open(Intent())
        // The friend's code is lowercased before scanning, so a user's code is found whatever its
        // case.
        another.scan(friendsCode.lowercase())
        val toFriend = IntroKit.waitForStart(another.get(), PaymentActivity::class.java)
        assertEquals(PaymentStep.AMOUNT, toFriend.getSerializableExtra("payment_step"))
        assertEquals("Alan Turing", QrKit.draft(toFriend.getStringExtra("payment_id")!!).recipient.displayName)
    }
}
