/*
 * Drives the screen where a payment title is entered, fed by payment data loaded for paymentId.
 * The initial title is taken once: a super user's name, formatted by TitleFormatter, when the
 * payment has a super user id, otherwise the stored forText. Typed text flows through
 * forDescriptionChanged into titleSubject. Each onNextClicked takes the latest typed text, rejects
 * it if empty, and otherwise writes it to the recipient payment with addText, splitting the
 * outcome into success and error streams. Separate streams report when the flow must restart and
 * whether the topic field can be edited.
 */
package com.qualarel.kingspay.view.payment.title

import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.model.PaymentData
import com.qualarel.kingspay.tools.extensions.flatMapSingleRightWithEither
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.mapToRightOr
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRight
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.view.payment.PaymentDataPresenter
import com.qualarel.kingspay.view.payment.StringResources
import com.qualarel.kingspay.view.payment.amount.AmountFormatter
import com.obrenia.errorhandler.DefaultError
import com.obrenia.errorhandler.NoItemsError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import org.funktionale.either.Either

class EnterTitlePresenter(private val paymentsDao: PaymentsDao,
                          currencyDaos: CurrencyDaos,
                          amountAndroidProvider: AmountFormatter,
                          paymentAndroidProvider: StringResources,
                          private val paymentId: String,
                          private val uiScheduler: Scheduler,
                          private val androidProvider: TitleFormatter,
                          private val recipientsDaos: RecipientsDaos) : PaymentDataPresenter(paymentsDao, currencyDaos, amountAndroidProvider, paymentAndroidProvider, paymentId, uiScheduler) {

    /**
     * Starting with an empty string means a click before any typing still pairs with a value and
     * is rejected as NoItemsError, and forDescriptionObservable emits false on subscribe.
     */
    private val titleSubject = BehaviorSubject.createDefault<String>("")
    private val nextClickSubject = PublishSubject.create<Unit>()

    /**
     * take(1) keeps only the first resolved title, so later payment data changes never overwrite
     * what the user sees. replay(1).refCount() lets all subscribers share one load while any of
     * them stays subscribed.
     */
    private val initialTitleObservable = getPaymentDataEither()
            .switchMapRightWithEither {
                when {
                    // A null forText becomes an empty string, so the title stream always carries a
                    // String.
                    it.hasSuperUserId() -> createSuperUserRenewalTitle(it)
                    else -> Observable.just<Either<DefaultError, String>>(Either.Right(it.forText ?: ""))
                }
            }
            .mapToRightOr("")
            .take(1)
            .replay(1)
            .refCount()

    /**
     * Observable.just emits once, so zip pairs the id with only the first payment data emission
     * and GoToBeginCheck runs a single time.
     */
    val goToBeginObservable = Observable.zip(Observable.just(paymentId),
            getPaymentDataEither(), PaymentRecipientZipper)
            .filter(GoToBeginCheck)
            .map(PairToUnitMapper)
            .observeOn(uiScheduler)

    val initialTitle: Observable<String> = initialTitleObservable
            .observeOn(uiScheduler)

    private fun createSuperUserRenewalTitle(paymentData: PaymentData): Observable<Either<DefaultError, String>> {
        return recipientsDaos.userInfoByIdDaoCache.get(paymentData.superUserId)
                .switchMapRightWithEither {
                    it.downloader.dataFlowable
                            .mapRight { androidProvider.format(it.userName ?: "") }
                            .toObservable()
                }
    }

    /**
     * startWith(false) is placed after observeOn, so the field starts disabled at once, before any
     * data arrives. The topic becomes editable only when the payment has no super user id.
     * distinctUntilChanged drops repeated states.
     */
    val topicEnabledObservable = paymentsDao.recipientPaymentCache.get(paymentId)
            .switchMapRightWithEither(TopicEnabledMapper)
            .onlyRight()
            .map(TopicDisabledMapper)
            .distinctUntilChanged()
            .observeOn(uiScheduler)
            .startWith(false)


    fun forDescriptionChanged(description: String) {
        titleSubject.onNext(description)
    }

    fun onNextClicked() {
        nextClickSubject.onNext(Unit)
    }

    /**
     * Each click is paired with the current text in titleSubject, not with text typed after the
     * click.
     */
    private val titleCheckObservable = nextClickSubject
            .takeLatestFrom(titleSubject)
            .map(TitleToEitherMapper)
            .replay(1)
            .refCount()

    /**
     * share() makes the success and error subscribers use one upstream, so each valid click
     * triggers addText once rather than once per subscriber.
     */
    private val nextClickTitleCheckObservable = titleCheckObservable
            .flatMapSingleRightWithEither { title ->
                paymentsDao.recipientPaymentCache
                        .get(paymentId)
                        .switchMapToSingleRight { it.addText(title) }
            }
            .observeOn(uiScheduler)
            .share()

    val goNextSuccessObservable = nextClickTitleCheckObservable
            .onlyRight()
            .map(DescriptionConsumer)

    val goNextErrorObservable = nextClickTitleCheckObservable
            .mapToLeftOption()

    val forDescriptionObservable = titleSubject
            .map(NonEmptyTitleCheck)
            .observeOn(uiScheduler)

    /**
     * The saved title is dropped, so success is a bare signal.
     */
    private object DescriptionConsumer : Function<String, Unit> {
        override fun apply(it: String) {}
    }

    /**
     * The cast widens NoItemsError to the DefaultError type that the Either needs.
     */
    private object TitleToEitherMapper : Function<String, Either<DefaultError, String>> {
        override fun apply(it: String): Either<DefaultError, String> {
            return if (it.isEmpty()) Either.left(NoItemsError as DefaultError)
            else Either.right(it)
        }
    }

    private object TopicEnabledMapper : (PaymentsDao.RecipientPayment) -> Observable<Either<DefaultError, PaymentData>> {
        override fun invoke(it: PaymentsDao.RecipientPayment): Observable<Either<DefaultError, PaymentData>> {
            return it.store.dataObservable()
        }
    }

    private object TopicDisabledMapper : Function<PaymentData, Boolean> {
        override fun apply(paymentData: PaymentData) = !paymentData.hasSuperUserId()
    }

    private object NonEmptyTitleCheck : Function<String, Boolean> {
        override fun apply(it: String) = it.isNotEmpty()
    }

    private object PaymentRecipientZipper : BiFunction<String, Either<DefaultError, PaymentData>, Pair<String, Either<DefaultError, PaymentData>>> {
        override fun apply(paymentId: String,
                           recipientDataEither: Either<DefaultError, PaymentData>) = paymentId to recipientDataEither
    }

    // Back to the start when the payment id is empty, the payment data failed to load,
    // or the payment has no recipient or no positive amount.
    private object GoToBeginCheck : Predicate<Pair<String, Either<DefaultError, PaymentData>>> {
        override fun test(it: Pair<String, Either<DefaultError, PaymentData>>): Boolean {
            val (first, second) = it

            // An id "p1" with a loaded payment that has a recipient and amount 5 gives false, so
            // the flow stays on this screen. The same payment with amount 0 gives true. A Left
            // (failed load) gives true whatever the amount.
            return first.isEmpty() || second.fold({ true }, { !it.hasRecipient() || it.amount == null || it.amount <= BigDecimal.ZERO })
        }

    }

    /**
     * Only the fact that the check passed matters, so the pair is reduced to Unit.
     */
    private object PairToUnitMapper : Function<Pair<String, Either<DefaultError, PaymentData>>, Unit> {
        override fun apply(it: Pair<String, Either<DefaultError, PaymentData>>) {
        }
    }
}
