/*
 * Builds and shows the app's alert dialogs: an information dialog, a bank-account error, a support
 * menu, a missing-phone-number prompt and an email-verification prompt. Each public method sets up
 * an AlertDialog.Builder with its own style and attaches small private listener classes to the
 * buttons. Button presses reach callers through a lambda, a DialogInterface listener, or a Unit
 * pushed to an RxJava Observer. The support menu also logs each choice and each cancellation
 * through AnalyticsLogger before it acts.
 */
package com.qualarel.kingspay.util.helper

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.amplitude.api.AmplitudeClient
import com.qualarel.kingspay.analytics.SupportAction
import com.qualarel.kingspay.analytics.SupportAnalytics
import com.kingschat.kingspay.R
import io.reactivex.Observer

object DialogHelper {

    /**
     * Returns the dialog created but not shown, so the caller decides when to show it. Title,
     * message and button texts are string resource ids. By default the confirm button uses
     * ok_got_it and only dismisses the dialog.
     */
    fun createInformationDialog(context: Context,
                                title: Int,
                                message: Int,
                                neutralButtonText: Int? = null,
                                positiveButtonText: Int = R.string.ok_got_it,
                                onConfirm: (DialogInterface) -> Unit = { it.dismiss() }): Dialog {

        val builder = AlertDialog.Builder(context, R.style.InfoDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, ConfirmClickListener(onConfirm))

        // The optional extra button goes in the negative slot and only dismisses the dialog. When
        // its id is null, the dialog has a single button.
        neutralButtonText?.let {
            builder.setNegativeButton(neutralButtonText, DismissClickListener)
        }

        return builder.create()
    }

    private object DismissClickListener : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.dismiss()
        }
    }

    /**
     * Adapts the Kotlin lambda to the Android click interface and passes it the dialog, so the
     * lambda can dismiss the dialog or act on it.
     */
    private class ConfirmClickListener(private val onConfirm: (DialogInterface) -> Unit) : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            onConfirm(dialogInterface)
        }
    }

    /**
     * Shows the dialog at once and does not return it, so the caller's listener on the one button
     * is the only hook.
     */
    fun showErrorDialog(context: Context, listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(context, R.style.SupportAlertErrorDialog)
                .setTitle(context.getString(R.string.incorrect_bank_account_dialog_title))
                .setPositiveButton(R.string.incorrect_bank_account_dialog_button, listener)
                .setMessage(context.getString(R.string.incorrect_bank_account_dialog_message))
                .show()
    }

    fun showSupportDialog(context: Context, analytics: AmplitudeClient) {
        val alertDialog = AlertDialog.Builder(context, R.style.SupportAlertDialog)
        // Logs a Canceled event when the menu is cancelled, for example by a back press, instead
        // of closed by choosing an item.
        alertDialog.setOnCancelListener(AnalyticsCancelListener(analytics))

        // The order of these three adds fixes item indexes 0, 1 and 2, which
        // SupportOptionClickListener switches on. Reordering the items means reordering the when
        // branches too.
        val arrayAdapter = ArrayAdapter<String>(context, R.layout.select_support_item)
        arrayAdapter.add(context.getString(R.string.profile_support_contact_support_team))
        arrayAdapter.add(context.getString(R.string.profile_support_visit_kingspay_forum))
        arrayAdapter.add(context.getString(R.string.profile_support_rate_app))
        alertDialog.setAdapter(arrayAdapter, SupportOptionClickListener(analytics, context))
        alertDialog.show()
    }

    private class SupportOptionClickListener(private val analytics: AmplitudeClient, private val context: Context) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, item: Int) {
            // Has no initial value, so each branch that reaches the shared launch below must
            // assign it. The rate branch starts its own activity and returns instead.
            val urlIntent: Intent
            when (item) {
                0 -> {
                    AnalyticsLogger.logAnalytics(analytics, SupportAnalytics(SupportAction.SendMail))
                    urlIntent = Intent(
                            Intent.ACTION_SENDTO, Uri.fromParts(
                                    "mailto", "support@mail.example", null))
                }
                1 -> {
                    AnalyticsLogger.logAnalytics(analytics, SupportAnalytics(SupportAction.Forum))
                    urlIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://forum.example/t/app"))
                }
                2 -> {
                    AnalyticsLogger.logAnalytics(analytics, SupportAnalytics(SupportAction.RateApp))
                    val appPackageName = context.packageName
                    try {
                        // Tries the market scheme first. If no activity handles it, the catch
                        // opens the same package's page in the web store. Both paths return before
                        // the shared launch and dismiss.
                        val rateIntent = Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + appPackageName))
                        context.startActivity(rateIntent)
                        return
                    } catch (anfe: ActivityNotFoundException) {
                        val rateIntent = Intent(Intent.ACTION_VIEW,
                                Uri.parse(
                                        "https://play.google.com/store/apps/details?id=" + appPackageName))
                        context.startActivity(rateIntent)
                        return
                    }
                }
                else -> return
            }
            try {
                context.startActivity(urlIntent)
            } catch (anfe: ActivityNotFoundException) {
                // No installed app handles this intent, so nothing is opened and the dialog still closes.
            }
            dialog.dismiss()
        }
    }

    private class AnalyticsCancelListener(private val analytics: AmplitudeClient) : DialogInterface.OnCancelListener {

        override fun onCancel(dialog: DialogInterface) {
            AnalyticsLogger.logAnalytics(analytics, SupportAnalytics(SupportAction.Canceled))
        }
    }

    /**
     * Both buttons close the dialog, but only the positive one notifies the observer, so the
     * caller gets no signal for a negative press.
     */
    fun showMissingPhoneNumberDialog(context: Context, positiveClickObserver: Observer<Unit>) {
        val positiveListener = PositiveClickListener(positiveClickObserver)
        val negativeListener = NegativeDismissListener
        val positiveTextId = R.string.missing_phone_number_dialog_positive
        val negativeTextId = R.string.missing_phone_number_dialog_negative
        val dialog = AlertDialog.Builder(context, R.style.SupportAlertInfoDialog)
                .setTitle(context.getString(R.string.missing_phone_number_dialog_title))
                .setMessage(context.getString(R.string.missing_phone_number_dialog_body))
                .setPositiveButton(positiveTextId, positiveListener)
                .setNegativeButton(negativeTextId, negativeListener)
        // The negative button is recoloured after show() because AlertDialog creates its buttons
        // only when shown, and getButton returns null before then.
        dialog.show().apply {
            val l = this.getButton(DialogInterface.BUTTON_NEGATIVE)
            l.setTextColor(context.resources.getColor(R.color.text_color_dark))
        }
    }

    /**
     * Emits one Unit to the observer and then dismisses. It never calls onComplete or onError, so
     * the dialog does not end the caller's stream.
     */
    private class PositiveClickListener(private val observer: Observer<Unit>) : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            observer.onNext(Unit)
            dialogInterface.dismiss()
        }
    }

    private object NegativeDismissListener : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.dismiss()
        }
    }

    /**
     * The dialog is not cancelable, so a back press does not close it; only the OK or resend
     * button does. The email string fills the message template's argument.
     */
    fun showVerifyEmailDialog(context: Context, email: String, resendButtonObserver: Observer<Unit>) {
        val okListener = OkDismissListener
        val resendListener = ResendClickListener(resendButtonObserver)
        AlertDialog.Builder(context, R.style.SupportVerifyEmailDialog)
                .setTitle(context.getString(R.string.verify_email_dialog_title))
                .setMessage(context.getString(R.string.verify_email_dialog_message, email))
                .setPositiveButton(R.string.verify_email_dialog_ok_button, okListener)
                .setNeutralButton(R.string.verify_email_dialog_resend_button, resendListener)
                .setCancelable(false)
                .show()
    }

    private object OkDismissListener : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.dismiss()
        }
    }

    /**
     * Pushes Unit to the caller's observer and then dismisses. The dialog itself sends nothing
     * further.
     */
    private class ResendClickListener(private val observer: Observer<Unit>) : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            observer.onNext(Unit)
            dialogInterface.dismiss()
        }
    }
}
