/*
 * Walks the whole institution sign-up across five activities: home, the account type choice, the
 * stepped form, document scanning and the success screen. Each activity is built by Robolectric
 * from the intent the previous one started. Views are found either by id or, inside lists and
 * dialogs, by their text through findFirst, which searches the view tree depth first, and rowOf,
 * which climbs to the list row that gets clicked. Each transition is awaited with
 * StandIns.waitUntil, because the app's server calls finish on other threads. At the end the
 * registration received by the wallet server is read back and checked.
 */
package com.qualarel.kingspay.view.addinstitution

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.addinstitution.account.SelectAccountTypeActivity
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentActivity
import com.qualarel.kingspay.view.home.HomeActivity
import com.qualarel.kingspay.view.home.StandIns
import com.qualarel.kingspay.view.intro.IntroKit
import com.qualarel.kingspay.widget.KingsPayCountryPicker
import com.qualarel.kingspay.widget.KingsPayInputWidget
import com.qualarel.kingspay.worker.UploadKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opening an institution account, from the home screen to the success screen, against the stand-ins. */
@RunWith(AppTestRunner::class)
class OpenInstitutionAccountTest {

    @Test
    fun aNigerianChurchIsRegisteredWithItsUploadedPassport() {
        StandIns.signIn("Grace Hopper")
        // The camera permission is granted before the scan screen opens, so the scan screen finds
        // it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        UploadKit.connectValidatedNetwork()

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val createAccount = home.getString(R.string.create_business_account)
        StandIns.waitUntil("the home actions") { findText(home.window.decorView, createAccount) != null }
        rowOf(findText(home.window.decorView, createAccount)!!).performClick()
        val types = Robolectric.buildActivity(SelectAccountTypeActivity::class.java,
                IntroKit.waitForStart(home, SelectAccountTypeActivity::class.java)).setup().get()
        types.findViewById<View>(R.id.activity_select_account_type_institution).performClick()
        val add = Robolectric.buildActivity(AddInstitutionActivity::class.java,
                IntroKit.waitForStart(types, AddInstitutionActivity::class.java)).setup().get()

        // start, details, contact
        add.input(R.id.fragment_institution_start_name).setText("Grace Chapel")
        // The country is set by its ISO code instead of through the picker dialog.
        add.findViewById<KingsPayCountryPicker>(R.id.fragment_institution_start_country).setCountryForNameCode("NG")
        add.input(R.id.fragment_institution_start_password).setText("secret1")
        // Each next() clicks and then waits for the following step's button, so the field lookups
        // after it run against the new fragment.
        add.next(R.id.fragment_institution_start_next, R.id.fragment_institution_details_next)
        add.findViewById<EditText>(R.id.fragment_institution_details_bio_edit_text).setText("A church in Lagos")
        add.next(R.id.fragment_institution_details_next, R.id.fragment_institution_contact_next)
        add.input(R.id.fragment_institution_contact_name).setText("Grace Hopper")
        add.input(R.id.fragment_institution_contact_email).setText("grace@chapel.example")
        add.findViewById<KingsPayCountryPicker>(R.id.fragment_institution_contact_phone_prefix).setCountryForNameCode("NG")
        add.input(R.id.fragment_institution_contact_phone_number).setText("0803 123 4567")
        add.next(R.id.fragment_institution_contact_next, R.id.fragment_institution_payment_next)

        // payments: a bank from the stand-in's list, a NUBAN account of it and the code
        editOf(add.input(R.id.fragment_institution_payment_bank_name)).performClick()
        // The bank list fills asynchronously, so the dialog registered under the tag
        // SelectCurrencyDialog is searched on every pass until the bank's text appears in it.
        StandIns.waitUntil("the bank list") {
            (add.supportFragmentManager.findFragmentByTag("SelectCurrencyDialog") as? DialogFragment)?.view
                    ?.let { findText(it, "Access Bank") } != null
        }
        val banks = (add.supportFragmentManager.findFragmentByTag("SelectCurrencyDialog") as DialogFragment).requireView()
        rowOf(findText(banks, "Access Bank")!!).performClick()
        add.input(R.id.fragment_institution_payment_bank_account_number).setText("0000000017")
        add.input(R.id.fragment_institution_payment_code).setText("GRC01")
        // The payment step's next leads to the verification step, and that step's confirm button
        // marks its arrival.
        add.next(R.id.fragment_institution_payment_next, R.id.fragment_add_institution_verification_confirm_button)

        // verification: the passport, scanned through the camera stand-in, cropped and confirmed
        val documents = add.findViewById<RecyclerView>(R.id.fragment_add_institution_verification_select_document_recycler_view)
        StandIns.waitUntil("the document types") { findText(documents, add.getString(R.string.add_institution_national_identity_passport)) != null }
        rowOf(findText(documents, add.getString(R.string.add_institution_national_identity_passport))!!).performClick()
        val scan = Robolectric.buildActivity(ScanDocumentActivity::class.java,
                IntroKit.waitForStart(add, ScanDocumentActivity::class.java)).setup().get()
        // Capture waits until the overlay has been invalidated, that is, asked to draw at least
        // once, before the button is pressed.
        StandIns.waitUntil("the frame drawn on the camera field") { shadowOf(scan.findViewById<View>(R.id.fragment_capture_document_field_overlay)).wasInvalidated() }
        scan.findViewById<View>(R.id.fragment_capture_document_button).performClick()
        StandIns.waitUntil("the cropped picture") { scan.findViewById<View>(R.id.fragment_confirm_document_card_readable) != null }
        scan.findViewById<View>(R.id.fragment_confirm_document_card_readable).performClick()
        // The scan activity finishing is the signal that the scan is over.
        StandIns.waitUntil("the end of the scan") { scan.isFinishing }

        // the upload through WorkManager, then the registration request
        val confirm = add.findViewById<View>(R.id.fragment_add_institution_verification_confirm_button)
        // Here the confirm button becoming enabled is taken as the end of the passport upload,
        // which can take many looper passes.
        StandIns.waitUntil("the uploaded passport") { confirm.isEnabled }
        confirm.performClick()
        val success = Robolectric.buildActivity(AddInstitutionSuccessActivity::class.java,
                IntroKit.waitForStart(add, AddInstitutionSuccessActivity::class.java)).setup().get()
        // It shows the draft that was registered; Done closes it.
        StandIns.waitUntil("the registered code") { success.findViewById<TextView>(R.id.activity_add_institution_success_code).text.toString() == "GRC01" }
        success.findViewById<View>(R.id.activity_add_institution_success_button_done).performClick()
        StandIns.waitUntil("the success screen closed") { success.isFinishing }

        // the stand-in's JsonObject comes from another class loader: read it back through its text
        val request = JsonParser.parseString((StandIns.servers.wallet.registrationRequests() as Map<*, *>)["GRC01"].toString()).asJsonObject
        assertEquals("Grace Chapel", request.get("name").asString)
        // Worked example: 0803 123 4567 with the NG prefix loses its spaces and leading zero and
        // gains +234, giving +2348031234567.
        assertEquals("+2348031234567", request.get("contact_phone_number").asString)
        assertEquals("passport", request.get("document_type").asString)
        // The first stored document path has to name a file that the wallet server actually
        // received.
        assertNotNull(StandIns.servers.wallet.uploaded(request.getAsJsonArray("document_paths")[0].asString))
    }

    private fun FragmentActivity.input(id: Int) = findViewById<KingsPayInputWidget>(id)

    /** Clicks a step's next button and waits for the next step's button. */
    private fun Activity.next(button: Int, nextStepButton: Int) {
        findViewById<View>(button).performClick()
        // The resource entry name of the clicked button goes into the timeout message, so a
        // failure names the step that did not advance.
        StandIns.waitUntil("the step after ${resources.getResourceEntryName(button)}") { findViewById<View>(nextStepButton) != null }
    }

    /**
     * Throws a NullPointerException if the widget holds no EditText.
     */
    private fun editOf(view: View): View = findFirst(view) { it is EditText }!!

    private fun findText(view: View, text: String): View? = findFirst(view) { it is TextView && it.text.toString() == text }

    /**
     * Pre-order depth-first search: a view is tested before its children, and children in index
     * order, so the first match in layout order wins; the lazy sequence stops at the first subtree
     * that yields a match.
     */
    private fun findFirst(view: View, predicate: (View) -> Boolean): View? = when {
        predicate(view) -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findFirst(view.getChildAt(it), predicate) }.firstOrNull()
        else -> null
    }

    /** The row of a list that holds the view. */
    private fun rowOf(view: View): View {
        var row = view
        // The climb stops at the direct child of the RecyclerView; without a RecyclerView ancestor
        // it reaches a parent that is not a View, or null, and the cast throws.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }
}
