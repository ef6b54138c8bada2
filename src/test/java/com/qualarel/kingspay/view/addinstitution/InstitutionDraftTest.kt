/*
 * Drives the institution form through its first steps in one activity, first submitting invalid
 * entries to see each field's own message, then valid ones to move forward. It then walks back
 * with the back button, checking that each earlier step shows what was typed. Finally it reads the
 * draft out of the app component's DAO to confirm the three values were stored. A step counts as
 * showing when its next button is in the view tree, and every repeated click on the same button
 * goes through clickAgain.
 */
package com.qualarel.kingspay.view.addinstitution

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.kingschat.kingspay.R
import com.qualarel.kingspay.App
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.home.StandIns
import com.qualarel.kingspay.widget.KingsPayInputWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The steps keep what was entered in the local draft; an invalid entry shows the step's own message. */
@RunWith(AppTestRunner::class)
class InstitutionDraftTest {

    @Test
    fun invalidEntriesShowTheirMessagesAndGoingBackShowsWhatWasEntered() {
        StandIns.signIn("Grace Hopper")
        val add = Robolectric.buildActivity(AddInstitutionActivity::class.java).setup().get()
        fun input(id: Int) = add.findViewById<KingsPayInputWidget>(id)
        // Reads the message of the TextInputLayout inside a KingsPayInputWidget; it is null when
        // the field has no error.
        fun errorOf(id: Int) = input(id).findViewById<TextInputLayout>(R.id.kingspay_input_layout).error?.toString()

        // The name stays empty and the password has only three characters, so one click has to
        // produce two different messages at once.
        input(R.id.fragment_institution_start_password).setText("abc")
        add.findViewById<View>(R.id.fragment_institution_start_next).performClick()
        StandIns.waitUntil("the start step's messages") {
            errorOf(R.id.fragment_institution_start_name) == add.getString(R.string.field_cannot_be_empty) &&
                    errorOf(R.id.fragment_institution_start_password) == add.getString(R.string.field_too_short_password)
        }
        input(R.id.fragment_institution_start_name).setText("Grace Chapel")
        input(R.id.fragment_institution_start_password).setText("secret1")
        // This is the same button clicked shortly after the first click, so it has to wait out the
        // throttle before the click counts.
        clickAgain(add.findViewById(R.id.fragment_institution_start_next))
        StandIns.waitUntil("the details step") { add.findViewById<View>(R.id.fragment_institution_details_next) != null }

        add.findViewById<View>(R.id.fragment_institution_details_next).performClick()
        StandIns.waitUntil("the details step's message") {
            add.findViewById<TextInputLayout>(R.id.fragment_institution_details_bio_text_input_layout).error?.toString() ==
                    add.getString(R.string.field_cannot_be_empty)
        }
        add.findViewById<EditText>(R.id.fragment_institution_details_bio_edit_text).setText("A church in Lagos")
        clickAgain(add.findViewById(R.id.fragment_institution_details_next))
        StandIns.waitUntil("the contact step") { add.findViewById<View>(R.id.fragment_institution_contact_next) != null }

        add.onBackPressed()
        // The contact step's button leaving the tree means its fragment was popped and the details
        // step is showing again.
        StandIns.waitUntil("the details step again") { add.findViewById<View>(R.id.fragment_institution_contact_next) == null }
        assertEquals("A church in Lagos", add.findViewById<EditText>(R.id.fragment_institution_details_bio_edit_text).text.toString())
        add.onBackPressed()
        StandIns.waitUntil("the start step again") { add.findViewById<View>(R.id.fragment_institution_details_next) == null }
        assertTrue("Grace Chapel" in StandIns.texts(input(R.id.fragment_institution_start_name)))

        // Two blocking reads: the first Right from the DAO observable gives the DAO, and the first
        // Right from its store gives the saved draft; Left values are skipped rather than failing
        // the test.
        val draft = App.getComponent(add.application).recipientsDaos().createInstitutionDaoObservable
                .filter { it.isRight() }.blockingFirst().right().get()
                .store.dataObservable().filter { it.isRight() }.blockingFirst().right().get()
        assertEquals(listOf("Grace Chapel", "secret1", "A church in Lagos"), listOf(draft.name, draft.password, draft.bio))
    }

    /** A button takes one click per half second (debouncedClicks); this one comes after that. */
    private fun clickAgain(button: View) {
        val lastClick = System.currentTimeMillis()
        // The start time is taken after the earlier click, so more than 600 ms from here is also
        // more than 600 ms from that click, clearing the 500 ms window with margin;
        // StandIns.waitUntil keeps idling the main looper meanwhile.
        StandIns.waitUntil("the click throttle") { System.currentTimeMillis() - lastClick > 600 }
        button.performClick()
    }
}
