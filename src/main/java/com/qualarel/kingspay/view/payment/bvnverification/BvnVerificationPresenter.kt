/*
 * Holds the fields of a BVN verification form in subjects and sends them as one VerifyBvnRequest
 * on each verify click. It then splits the shared result into streams for success, failure,
 * per-field errors, other errors and button enablement. A click takes the current value of all
 * four fields through combineLatest and take(1), then calls verifyBvn on the DAO from bvnDaos. The
 * result chain is published, so every derived stream sees the same single request, and nothing
 * runs until connect() is called. A separate stream compares the stored user id with
 * userIdFromAction.
 */
package com.qualarel.kingspay.view.payment.bvnverification

import com.qualarel.kingspay.dao.BvnDaos
import com.qualarel.kingspay.helpers.AlreadyVerifiedError
import com.qualarel.kingspay.helpers.ApiResponseError
import com.qualarel.kingspay.helpers.BvnVerificationError
import com.qualarel.kingspay.helpers.VerificationFailedError
import com.qualarel.kingspay.model.VerifyBvnRequest
import com.qualarel.kingspay.tools.extensions.flatMapSingleRightWithEither
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.executeFromSingle
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.tools.extensions.startWithLoading
import com.qualarel.kingspay.tools.preferences.UserPreferences
import com.qualarel.kingspay.view.payment.numericpad.SharedErrorHandler
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.DefaultApiError
import com.obrenia.errorhandler.LoadingError
import org.funktionale.option.getOrElse
import org.funktionale.option.Option
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date

/**
 * userIdFromAction is the only constructor parameter kept as a property; the scheduler, DAOs and
 * preferences are only used while building the streams below.
 */
class BvnVerificationPresenter(uiScheduler: Scheduler,
                               bvnDaos: BvnDaos,
                               userManager: UserPreferences,
                               private val userIdFromAction: Option<String>) {

    /**
     * Starting each text field at an empty string lets combineLatest emit at once, so a click
     * before any input still builds a request with empty values.
     */
    private val bvnSubject = BehaviorSubject.createDefault("")
    private val firstNameSubject = BehaviorSubject.createDefault("")
    private val lastNameSubject = BehaviorSubject.createDefault("")
    /**
     * Stays None until setBirthdate is called, which keeps EnableCombiner false; nothing in this
     * class sets it back to None.
     */
    private val birthdateSubject = BehaviorSubject.createDefault<Option<Date>>(Option.None)

    private val verifyClickSubject = PublishSubject.create<Unit>()
    private val birthdateClickSubject = PublishSubject.create<Unit>()
    /**
     * Formats a four-digit year, two-digit month and two-digit day joined by hyphens, using the
     * formatter's default time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    val verifyClicks: Single<Unit> = verifyClickSubject.executeFromSingle(Unit)
    val birthdateClicks: Single<Unit> = birthdateClickSubject.executeFromSingle(Unit)
    val birthdateObservable : Observable<Option<Date>> =
            birthdateClickSubject.takeLatestFrom(
                    birthdateSubject)
    private val clearSubject = PublishSubject.create<Unit>()
    val birthdateState: Observable<Option<Date>> = birthdateSubject
    /**
     * switchMap drops a still-running request when a new click arrives, and take(1) reads each
     * field once per click, so editing during a request does not resend it.
     */
    private val verifiedEither = verifyClickSubject
            .switchMap {
                Observable.combineLatest(bvnSubject, firstNameSubject, lastNameSubject, birthdateSubject,
                        Function4 { bvn: String, firstName: String, lastName: String, birthdate: Option<Date> ->
                            // An empty birthdate is sent as an empty string
                            val formattedBirthdate: Option<String> =
                                    if (birthdate.isEmpty()) Option.None else Option.Some(dateFormat.format(birthdate.get()))
                            VerifyBvnRequest(
                                    firstName,
                                    lastName,
                                    formattedBirthdate.getOrElse { "" },
                                    bvn
                            )
                        })
                        .take(1)
                        .flatMap { body ->
                            bvnDaos.bvnDaoCache
                                    .flatMapSingleRightWithEither { dao ->
                                        dao.verifyBvn(body)
                                                .mapRight { body }
                                    }
                        }
                        .startWithLoading()
            }
            .observeOn(uiScheduler)
            .publish()!!

    // An "already verified" error is treated as a successful verification
    val verifiedObservable: Observable<Unit> = verifiedEither
            .filter { it.fold({ error -> error is AlreadyVerifiedError }, { true }) }
            .map { Unit }

    /**
     * A 422 from either API error type counts as a failed verification, as do BvnVerificationError
     * and VerificationFailedError; a BvnVerificationError therefore also reaches
     * validationFailedObservable, while successes never reach this stream.
     */
    val verificationFailedObservable: Observable<Unit> = verifiedEither
            .filter {
                it.fold(
                        { error ->
                            error is BvnVerificationError
                                    || error is VerificationFailedError
                                    || (error is ApiResponseError && error.code == 422)
                                    || (error is DefaultApiError && error.statusCode == 422)
                        },
                        { false })
            }
            .map { Unit }

    /**
     * left().get() is only reached once isLeft() is true.
     */
    val validationFailedObservable: Observable<Unit> = verifiedEither
            .filter { it.isLeft()
                    && it.left().get() is BvnVerificationError }
            .map { Unit }

    /**
     * The filter also lets every success through, so mapToLeftOption sees both successes and a
     * BvnVerificationError listing "bvn"; the three streams below apply the same rule to their own
     * field key.
     */
    val bvnIncorrectObservable: Observable<Option<AppError>> = verifiedEither
            .filter { it.fold({ error -> error is BvnVerificationError && error.fields.contains("bvn") }, { true }) }
            .mapToLeftOption()

    val firstNameIncorrectObservable: Observable<Option<AppError>> = verifiedEither
            .filter { it.fold({ error -> error is BvnVerificationError && error.fields.contains("first_name") }, { true }) }
            .mapToLeftOption()

    val lastNameIncorrectObservable: Observable<Option<AppError>> = verifiedEither
            .filter { it.fold({ error -> error is BvnVerificationError && error.fields.contains("last_name") }, { true }) }
            .mapToLeftOption()

    val birthdateIncorrectObservable: Observable<Option<AppError>> = verifiedEither
            .filter { it.fold({ error -> error is BvnVerificationError && error.fields.contains("date_of_birth") }, { true }) }
            .mapToLeftOption()

    // Field validation errors are reported by the per-field observables instead
    val errorObservable: Observable<Option<AppError>> = verifiedEither
            .map<Option<AppError>> {
                // A success and a field validation error both give None, so an earlier general
                // error can be cleared; every other error is passed on as Some.
                it.fold(
                        { error -> if (error is BvnVerificationError) Option.None else Option.Some(error) },
                        { Option.None })
            }

    /**
     * An error is emitted only when userIdFromAction.isEmpty() is false and the stored user id either
     * reports isEmpty() or differs from it. In every other case the result is Option.None.
     */
    val userStateObservable = userManager.observeUserId()
            .map<Option<SharedErrorHandler>> {
                // With userIdFromAction as Some("a"), a stored Some("b") or an empty stored id
                // gives Some(SharedErrorHandler.INSTANCE), while a stored Some("a") gives None.
                val selectedUserId = userIdFromAction
                if (!selectedUserId.isEmpty()) {
                    val userId = selectedUserId.get()
                    // Checking for an empty stored id first means the get() below is only called
                    // on an id that is present.
                    if (it.isEmpty()) return@map Option.Some(SharedErrorHandler.INSTANCE)

                    if (userId != it.get()) {
                        return@map Option.Some(SharedErrorHandler.INSTANCE)
                    }
                }
                Option.None
            }
            .observeOn(uiScheduler)!!

    /**
     * The latest emission of the three sources wins. A form edit re-runs EnableCombiner. A result
     * gives true only for an error that is neither a field error nor LoadingError. Any other
     * result gives false, which lasts until the next edit.
     */
    val enableObservable: Observable<Boolean> = Observable.merge(
            Observable.combineLatest(
                    bvnSubject,
                    firstNameSubject,
                    lastNameSubject,
                    birthdateSubject,
                    EnableCombiner),
            verifiedEither
                    .map { it.fold({ error -> error !is BvnVerificationError && error !is LoadingError }, { false }) },
            clearSubject
                    .map { true }
    )
            .observeOn(uiScheduler)

    /**
     * Subscribe to the derived streams before calling this, since publish() only starts the click
     * chain on connect and later subscribers miss earlier results; disposing the returned value
     * stops the chain.
     */
    fun connect(): Disposable {
        return verifiedEither.connect()
    }

    /**
     * The subjects fed by these setters are read by EnableCombiner on every change, but by the
     * request only at the next verify click.
     */
    fun setBvn(value: String): Single<Unit> = bvnSubject.executeFromSingle(value)

    fun setBirthdate(value: Date): Single<Unit> = birthdateSubject.executeFromSingle(Option.Some(value))

    fun setFirstName(value: String): Single<Unit> = firstNameSubject.executeFromSingle(value)

    fun setLastName(value: String): Single<Unit> = lastNameSubject.executeFromSingle(value)

    /**
     * Only the length of the bvn is checked: "12345678901" passes, while a 10-character value does
     * not. The birthdate must also be set.
     */
    private object EnableCombiner : Function4<String, String, String, Option<Date>, Boolean> {
        // A name made of a single space passes, since isNotEmpty counts whitespace.
        override fun apply(bvn: String, firstName: String, lastName: String, birthdate: Option<Date>): Boolean {
            return bvn.isNotEmpty()
                    && bvn.length == 11
                    && firstName.isNotEmpty()
                    && lastName.isNotEmpty()
                    && birthdate.isDefined()
        }
    }
}
