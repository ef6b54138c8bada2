/*
 * Turns the activity's intents into two streams of payment requests taken from links whose first
 * path segment is donate or pay. Links with a super_user_id feed only renewal data, and only when
 * currency and amount pass checks. Links without one feed donate data. Each stream follows the
 * newest intent through switchMap.
 */
package com.qualarel.kingspay.view.payment.numericpad

import android.content.Intent
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.Formatters
import com.qualarel.kingspay.view.BaseActivity
import io.reactivex.Observable

class DonateLinkHandler(private val activity: BaseActivity) {

    /**
     * Yields null when the intent has no URI or the first path segment is neither donate nor pay;
     * query parameters absent from the link stay null.
     */
    private fun parseIntent(intent: Intent?): DonateIntentData? {
        return intent?.data?.let { uri ->
            val donatePaths = listOf("donate", "pay")
            // The recipient code is the last path segment: /pay/abc gives abc, while a bare
            // /donate gives donate itself.
            if (uri.pathSegments.isNotEmpty() && donatePaths.contains(uri.pathSegments[0])) {
                uri.lastPathSegment?.let { recipientCode ->

                    DonateIntentData(
                        recipientCode = recipientCode,
                        firstPathSegment = uri.pathSegments[0],
                        currency = uri.getQueryParameter("currency"),
                        amount = uri.getQueryParameter("amount"),
                        superUserId = uri.getQueryParameter("super_user_id"),
                        forText = uri.getQueryParameter("title")
                    )

                }
            } else {
                null
            }
        }
    }

    fun donateDataObservable(): Observable<DonateData> {
        return activity.getIntents().switchMap { option ->
            val data = if (option.isEmpty()) null else parseIntent(option.orNull())
            // Links that carry a super user id are handled by paymentInfoObservable()
            (if (data != null && data.superUserId == null) {
                // Values stay editable for donate links and are locked for pay links.
                Observable.fromCallable {
                    DonateData(
                        recipientCode = data.recipientCode,
                        amount = data.amount,
                        currency = data.currency,
                        forText = data.forText,
                        allowChangingValues = data.firstPathSegment != "pay"
                    )
                }
            } else {
                // An intent that does not qualify maps to a stream that neither emits nor
                // completes, so nothing is sent until the next intent arrives.
                Observable.never<DonateData>()
            }).replay(1).refCount()
        }
    }

    fun paymentInfoObservable(): Observable<SuperUserRenewalData> {
        return activity.getIntents().switchMap { option ->
            val data = if (option.isEmpty()) null else parseIntent(option.orNull())

            // A renewal needs a currency name that Currency knows, an amount Formatters accepts
            // and a super user id; if any is missing, the link is dropped.
            if (data != null &&
                    data.currency != null &&
                    Currency.fromName(data.currency) != null &&
                    data.amount != null &&
                    Formatters.isAmountValid(data.amount) &&
                    data.superUserId != null) {
                Observable.fromCallable {
                    SuperUserRenewalData(
                            Formatters.removeDecimals(data.amount),
                            data.currency,
                            data.recipientCode,
                            data.superUserId
                    )
                }
            } else {
                Observable.never<SuperUserRenewalData>()
            }
        }.replay(1).refCount()
    }
}
