/*
 * Keeps per-user payment drafts and the last-used payment method in a key-value store, each
 * reached through a per-user cache that builds one DAO object per key. RecipientPayment holds one
 * PaymentData record per key. Most of its methods read the stored record, falling back to
 * PaymentData.empty, apply one change and write it back. Each returns the draft key on success or
 * an empty string on failure. LastUsedPaymentMethodDao stores a three-state choice as plain UTF-8
 * text through its own converter. All store work is done on the injected computation scheduler.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.helpers.ProcessPaymentEvent
import com.qualarel.kingspay.helpers.ProcessPaymentEventType
import com.qualarel.kingspay.helpers.RequestCallback
import com.qualarel.kingspay.model.CardSelection
import com.qualarel.kingspay.model.Institution
import com.qualarel.kingspay.model.PaymentData
import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.tools.GsonConverter
import com.qualarel.kingspay.tools.extensions.doOnSuccessLeft
import com.qualarel.kingspay.tools.extensions.doOnSuccessRight
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.mapToRightOr
import com.qualarel.kingspay.tools.store.Store
import com.qualarel.kingspay.tools.store.StoreFactory
import com.qualarel.kingspay.tools.store.UserCache
import com.qualarel.kingspay.tools.store.UserCacheFactory
import com.qualarel.kingspay.tools.store.UserKey
import com.qualarel.kingspay.view.payment.PaymentSource
import com.google.gson.Gson
import io.reactivex.Scheduler
import io.reactivex.Single
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import java.math.BigDecimal

/**
 * The computation scheduler is passed to every Store created here and is also used in subscribeOn
 * for the RecipientPayment results.
 */
class PaymentsDao(private val keyValueStoreDb: StoreFactory,
                  private val gson: Gson,
                  private val userCacheProvider: UserCacheFactory,
                  private val eventLogger: RequestCallback,
                  private val computationScheduler: Scheduler) {

    /**
     * The cache builds a RecipientPayment from the UserKey it is given, and that key's customKey
     * becomes the draft's identifier.
     */
    val recipientPaymentCache: UserCache<String, RecipientPayment> = userCacheProvider.createCache { superUserId -> RecipientPayment(superUserId) }

    /**
     * The key is a list of services; the store path sorts them by serviceName, so lists with the
     * same services in a different order reach the same stored value.
     */
    val lastUsedPaymentMethodCache: UserCache<List<PaymentService>, LastUsedPaymentMethodDao> = userCacheProvider.createCache { paymentService -> LastUsedPaymentMethodDao(paymentService) }

    /**
     * The result pairs the draft key with the data as stored. The optional event type only
     * controls whether success or failure is reported to the event logger.
     */
    interface PaymentMethodAdder {
        fun addPaymentMethod(paymentMethod: CardSelection, methodAddedEventType: ProcessPaymentEventType? = null
        ): Single<Pair<String, PaymentData>>
    }

    inner class RecipientPayment(private val key: UserKey<String>) :
            PaymentMethodAdder {

        /**
         * Each customKey gets its own record under this path prefix, so separate drafts never
         * overwrite each other.
         */
        val store = Store<PaymentData>(computationScheduler,
                keyValueStoreDb.create("/user/payment/institution/${key.customKey}/",
                        GsonConverter(gson, PaymentData::class.java)))

        /**
         * A storage failure is logged and then collapsed into ("", PaymentData.empty) rather than
         * an error signal, so callers must check for the empty key.
         */
        override fun addPaymentMethod(paymentMethod: CardSelection, methodAddedEventType: ProcessPaymentEventType?
        ): Single<Pair<String, PaymentData>> =
                store.updateDataEither { paymentData ->
                    val data = when {
                        // When isEmpty() holds, the update starts from PaymentData.empty instead of the
                        // stored record.
                        paymentData.isEmpty() -> PaymentData.empty
                        else -> paymentData.get().value
                    }
                    data
                            .withPaymentMethod(paymentMethod)
                            // reset calculated fee
                            .withFee(null)
                }
                        .doOnSuccessLeft { throwable ->
                            if (methodAddedEventType != null) {
                                // This runs only for a Left result and only when the caller
                                // supplied an event type. The logged event names the event the
                                // caller expected alongside the error.
                                eventLogger.onResult(
                                        ProcessPaymentEvent.create(
                                                eventType = ProcessPaymentEventType.SAVE_PAYMENT_METHOD_ERROR,
                                                expectedEvent = methodAddedEventType.value,
                                                error = throwable))
                            }
                        }
                        .doOnSuccessRight {
                            // On success, the caller's own event type is reported; passing null
                            // skips logging entirely.
                            if (methodAddedEventType != null) {
                                eventLogger.onResult(
                                        ProcessPaymentEvent.create(
                                                eventType = methodAddedEventType))
                            }
                        }
                        .mapRight { Pair(key.customKey!!, it.value) }
                        .mapToRightOr(Pair("", PaymentData.empty))
                        .subscribeOn(computationScheduler)

        /**
         * The recipient and the payment service derived from it are written in one update, so the
         * stored record never holds one without the other.
         */
        fun addRecipient(recipientData: PaymentSource): Single<String> {
            return this.store.updateDataEither { paymentData ->
                val data = when {
                    paymentData.isEmpty() -> PaymentData.empty
                    else -> paymentData.get().value
                }
                data
                        .withRecipient(recipientData)
                        .withPaymentService(PaymentData.paymentServiceFor(recipientData))
            }
                    .mapRight { key.customKey!! }
                    .mapToRightOr("")
                    .subscribeOn(computationScheduler)
        }

        /**
         * Only the description text changes; every other field of the stored record is kept.
         */
        fun addText(text: String): Single<String> {
            return this.store.updateDataEither { paymentData ->
                val data = when {
                    paymentData.isEmpty() -> PaymentData.empty
                    else -> paymentData.get().value
                }
                data
                        .withForText(text)
            }
                    .mapRight { key.customKey!! }
                    .mapToRightOr("")
                    .subscribeOn(computationScheduler)
        }

        /**
         * The super user id, institution and institution-derived service are set together through
         * copy, so they stay consistent in the stored record.
         */
        fun initRenewSuperUser(superuserId: String, institution: Institution): Single<String> {
            return this.store.updateDataEither { paymentData ->
                val data = when {
                    paymentData.isEmpty() -> PaymentData.empty
                    else -> paymentData.get().value
                }
                data.copy(
                        superUserId = superuserId,
                        paymentService = PaymentData.paymentServiceFor(institution),
                        institution = institution)
            }
                    .mapRight { key.customKey!! }
                    .mapToRightOr("")
                    .subscribeOn(computationScheduler)
        }

        /**
         * Replaces only the amount, leaving any previously calculated fee as stored.
         */
        fun addAmount(amount: BigDecimal): Single<String> {
            return this.store.updateDataEither { paymentData ->
                val data = when {
                    paymentData.isEmpty() -> PaymentData.empty
                    else -> paymentData.get().value
                }
                data
                        .withAmount(amount)
            }
                    .mapRight { key.customKey!! }
                    .mapToRightOr("")
                    .subscribeOn(computationScheduler)
        }

        /**
         * This uses put, not update, so the existing record is replaced. Fields not set in this
         * chain, such as fee or superUserId, take the values from PaymentData.empty.
         */
        fun addData(amount: BigDecimal, text: String, recipientData: PaymentSource,
                    paymentMethod: CardSelection): Single<String> {
            return store.putDataEither(PaymentData.empty
                    .withAmount(amount)
                    .withForText(text)
                    .withRecipient(recipientData)
                    .withPaymentService(PaymentData.paymentServiceFor(recipientData))
                    .withPaymentMethod(paymentMethod)
            )
                    .mapRight { key.customKey!! }
                    .mapToRightOr("")
                    .subscribeOn(computationScheduler)
        }

        fun addFee(fee: BigDecimal): Single<String> {
            return this.store.updateDataEither { paymentData ->
                val data = when {
                    paymentData.isEmpty() -> PaymentData.empty
                    else -> paymentData.get().value
                }
                // For an Institution recipient the fee is forced to zero. For example,
                // addFee(2.50) stores 0 for an Institution recipient and 2.50 for any other
                // recipient.
                data.let { paymentDataData ->
                    paymentDataData.withFee(when (paymentDataData.recipient) {
                        is Institution -> BigDecimal.ZERO
                        else -> fee
                    })
                }
            }
                    .mapRight { key.customKey!! }
                    .mapToRightOr("")
                    .subscribeOn(computationScheduler)
        }
    }

    /**
     * None covers both an explicit "no method" choice and, through the observable below, the case
     * where nothing usable is stored.
     */
    sealed class LastUsedPaymentMethod {
        object None : LastUsedPaymentMethod()
        object UnifiedPaymentsItem : LastUsedPaymentMethod()
        data class Card(val id: String) : LastUsedPaymentMethod()
    }

    inner class LastUsedPaymentMethodDao(private val key: UserKey<List<PaymentService>>) {

        /**
         * The customKey!! throws if the key has no service list. The path embeds the sorted list's
         * toString, so it changes whenever a service's string form changes.
         */
        private val lastUsedPaymentMethodStore: Store<LastUsedPaymentMethod> = Store(computationScheduler,
                keyValueStoreDb.create(
                        url = "/user/${key.userId}/${key.customKey!!
                                .sortedBy { it.serviceName }}/payment_method/last_used",
                        gson = LastUsedPaymentMethodConverter()
                )
        )

        /**
         * Any Left emitted by the store is folded into None, so subscribers only ever see the
         * three sealed states.
         */
        val lastUsedPaymentMethodObservable = lastUsedPaymentMethodStore
                .dataObservable()
                .map { it.fold({ LastUsedPaymentMethod.None }, { it }) }

        /**
         * The store's Either result is replaced with Unit, so callers cannot tell a successful
         * write from a Left outcome.
         */
        fun updateLastUsedPaymentMethod(lastUsedPaymentMethod: LastUsedPaymentMethod): Single<Unit> =
                lastUsedPaymentMethodStore
                        .putDataEither(lastUsedPaymentMethod)
                        .map { Unit }
    }

    class LastUsedPaymentMethodConverter : StoreFactory.Converter<LastUsedPaymentMethod> {
        /**
         * Any text other than the two reserved markers is read as a card id. A card whose id
         * equals "none_item_id" would therefore be read back as None.
         */
        override fun deserialize(binary: ByteString): LastUsedPaymentMethod =
                binary.utf8().let {
                    when (it) {
                        "none_item_id" -> LastUsedPaymentMethod.None
                        "unified_payments_id" -> LastUsedPaymentMethod.UnifiedPaymentsItem
                        else -> LastUsedPaymentMethod.Card(it)
                    }
                }

        /**
         * This is the inverse of deserialize: cards store their raw id, and the two objects store
         * their fixed marker strings.
         */
        override fun serialize(convert: LastUsedPaymentMethod): ByteString {
            return when (convert) {
                is LastUsedPaymentMethod.Card -> convert.id.encodeUtf8()
                is LastUsedPaymentMethod.UnifiedPaymentsItem -> "unified_payments_id".encodeUtf8()
                is LastUsedPaymentMethod.None -> "none_item_id".encodeUtf8()
            }
        }
    }
}
