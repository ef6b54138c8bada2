/*
 * Tests three groups of settings options against the test servers. The first changes the email
 * through AddEmailActivity and waits for a confirmation mail to the new address. The second links
 * a Stripe card over HTTP, deletes it from the Cards section after the confirmation dialog, and
 * polls the wallet until the card is gone. The third picks a currency, then opens Support, Receive
 * funds, Invite friends and Rate the app, checking the messenger count or the started intent for
 * each.
 */
package com.qualarel.kingspay.view.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kingschat.kingspay.R
import com.qualarel.kingspay.App
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.util.Currency
import io.intercom.android.sdk.Intercom
import com.qualarel.kingspay.view.home.StandIns
import com.qualarel.kingspay.view.settings.addemail.AddEmailActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The tall screen lets all settings rows be laid out, so clickRow can reach options far down the
 * list.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SettingsEmailAndCardsTest {

    private val client = OkHttpClient()

    /**
     * Returns the raw body of the user's Stripe card list; callers only search it for a card id,
     * so it is not parsed.
     */
    private fun stripeCards(token: String) = client.newCall(Request.Builder()
            .url(StandIns.servers.walletUrl + "cards/stripe/payment_method").header("Authorization", "Bearer $token").build()).execute().use { it.body!!.string() }

    @Test
    fun changesTheEmailThroughItsScreen() {
        val account = StandIns.signIn("Lise Meitner")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val options = settings.findViewById<RecyclerView>(R.id.settings_activity_recycler_view)
        // The profile has loaded once the account's email appears among the option texts.
        StandIns.waitUntil("the profile") { account.email in StandIns.texts(options) }

        StandIns.clickRow(options, "Change email")
        var opened: Intent? = null
        // The started intent is read inside the wait, since AddEmailActivity is only started for a
        // result after the click has been handled.
        StandIns.waitUntil("the email screen") {
            opened = shadowOf(settings).nextStartedActivityForResult?.intent
            opened?.component?.className == AddEmailActivity::class.java.name
        }
        // The captured intent is used to build AddEmailActivity here, because Robolectric only
        // records started activities and does not run them.
        val addEmail = Robolectric.buildActivity(AddEmailActivity::class.java, opened).setup().get()
        addEmail.findViewById<com.qualarel.kingspay.widget.KingsPayInputWidget>(R.id.activity_add_email_edit).setText("lise.new@mail.example")
        addEmail.findViewById<View>(R.id.activity_add_email_save).performClick()

        // The screen finishing with RESULT_OK shows the email was accepted; the mail check then
        // confirms that a link went to the new address.
        StandIns.waitUntil("the saved email") { addEmail.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(addEmail).resultCode)
        StandIns.waitUntil("the confirmation mail") { StandIns.servers.accounts.lastLinkTo("lise.new@mail.example") != null }
    }

    @Test
    fun unlinksASavedCardAfterTheConfirmation() {
        val account = StandIns.signIn("Chien-Shiung Wu")
        val token = StandIns.servers.accounts.issueToken(account).accessToken
        // The card is linked directly on the wallet server before the screen opens, so Cards has
        // one card to delete.
        client.newCall(Request.Builder().url(StandIns.servers.walletUrl + "cards/stripe/payment_method")
                .header("Authorization", "Bearer $token")
                .post("""{"payment_method_token":"pm_visa_4242"}""".toRequestBody("application/json".toMediaType()))
                .build()).execute().close()

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val options = settings.findViewById<RecyclerView>(R.id.settings_activity_recycler_view)
        StandIns.waitUntil("the options") { "Cards" in StandIns.texts(options) }
        StandIns.clickRow(options, "Cards")
        // The delete button only exists once the Cards section has expanded and shown the card.
        StandIns.waitUntil("the card") { settings.findViewById<View>(R.id.item_settings_currency_card_delete) != null }
        settings.findViewById<View>(R.id.item_settings_currency_card_delete).performClick()
        StandIns.waitUntil("the unlink dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The server's card list is polled until pm_visa_4242 no longer appears in it.
        StandIns.waitUntil("the card unlinked") { !stripeCards(token).contains("pm_visa_4242") }
    }

    @Test
    fun theOtherOptionsKeepTheCurrencyAndOpenTheirTargets() {
        StandIns.signIn("Emmy Noether")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val options = settings.findViewById<RecyclerView>(R.id.settings_activity_recycler_view)
        StandIns.waitUntil("the options") { "Rate the app" in StandIns.texts(options) }

        // The currency row is found by its full name as the app's resources spell it.
        val pound = settings.getString(Currency.GBP.fullNameResId)
        StandIns.clickRow(options, "Change currency")
        StandIns.waitUntil("the currencies") { pound in StandIns.texts(options) }
        // The pound row lives in the nested recycler view of the expanded option, so the click is
        // made there and not in the outer list.
        StandIns.clickRow(options.findViewById<ViewGroup>(R.id.item_settings_expandable_option_recycler_view), pound)
        // The currency cache is read until the kept currency is GBP; a left value at either level
        // counts as not yet.
        StandIns.waitUntil("the kept currency") {
            App.getComponent(settings.application).currencyDaos().currencyDaoCache.blockingFirst()
                    .fold({ false }, { it.currencyEitherObservable().blockingFirst().fold({ false }, { it == Currency.GBP }) })
        }

        // Counting the openings before the click keeps the check independent of any earlier
        // messenger displays.
        val messengerOpenings = Intercom.client().messengerDisplayCount
        StandIns.clickRow(options, "Support")
        StandIns.waitUntil("the messenger") { Intercom.client().messengerDisplayCount == messengerOpenings + 1 }
        // Each option is paired with a text that the URI of its started intent must contain.
        for ((option, target) in listOf("Receive funds" to "forum.example", "Invite friends" to Intent.ACTION_SEND, "Rate the app" to "com.kingschat.kingspay")) {
            StandIns.clickRow(options, option)
            // nextStartedActivity hands out each started intent once, so each option's check looks
            // at intents started after the previous ones were used up.
            StandIns.waitUntil(option) { shadowOf(settings).nextStartedActivity?.toUri(0)?.contains(target) == true }
        }
    }
}
