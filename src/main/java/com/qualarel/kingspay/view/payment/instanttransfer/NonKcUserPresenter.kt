/*
 * Turns the recipient form's input streams and a cached bank list into validated recipient data,
 * then checks the account with the bank's code each time next is clicked. The bank list and
 * recipient data are replayed and shared, so late subscribers get the latest value without
 * restarting upstream work. A successful check goes one of two ways, depending on supportsCurrency
 * for the user's currency: to outBankData, or to currencyWithAcceptedList. Failures from loading
 * banks and from the account check are exposed separately as options.
 */
package com.qualarel.kingspay.view.payment.instanttransfer

import com.qualarel.kingspay.dao.BanksDaos
import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.model.Bank
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.mapRightWithEither
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.mapToRightOr
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.startWithLoading
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.tools.extensions.toObservableWithLoading
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.CurrencyWithAcceptedList
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.NoItemsError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function5
import org.funktionale.either.Either
import org.funktionale.option.Option
import java.util.regex.Pattern

class NonKcUserPresenter(uiScheduler: Scheduler,
                         banksDao: BanksDaos,
                         private val currencyDaos: CurrencyDaos,
                         nameObservable: Observable<String>,
                         phoneObservable: Observable<String>,
                         accountNumberObservable: Observable<String>,
                         private val bankNamePositionObservable: Observable<Int>,
                         private val nextClickObservable: Observable<Unit>,
                         ){

    /**
     * Emitted when the phone is non-empty but does not match pattern.
     */
    object InvalidPhoneError : AppError

    /**
     * Each new banks cache replaces the previous download stream, and the loading state is emitted
     * first; replay(1) with refCount keeps the last result for new subscribers and disconnects
     * when none remain.
     */
    private val banksEitherObservable = banksDao
            .banksCache
            .switchMapRightWithEither {
                it.downloader
                        .dataFlowable
                        .toObservable()
                        .mapRight { it.banks }
                        .startWithLoading()
            }
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

    private val banksErrorObservable = banksEitherObservable
            .mapToLeftOption()

    /**
     * combineLatest emits nothing until all five sources have emitted once. Position 0 is filtered
     * out, so positions are 1-based and position 3 picks bankList[2]. The checks run in order, so
     * any empty field gives NoItemsError before the phone format is checked.
     */
    private val recipientDataObservable = Observable.combineLatest(
            nameObservable,
            phoneObservable,
            accountNumberObservable,
            bankNamePositionObservable.filter { it > 0 },
            banksEitherObservable,
            Function5 { name: String, phone: String, accountNumber: String,
                        bankNamePosition: Int, banks: Either<AppError, MutableList<Bank>> ->
                banks.mapRightWithEither { bankList ->
                    when {
                        name.isEmpty() -> Either.left(NoItemsError)
                        phone.isEmpty() -> Either.left(NoItemsError)
                        accountNumber.isEmpty() -> Either.left(NoItemsError)
                        // With pattern, "+48123456789" and "0048123456789" pass, but "48123456789"
                        // fails because it lacks the leading plus or 00.
                        pattern.matcher(phone).matches().not() -> Either.left(InvalidPhoneError)
                        else -> Either.right(OutBankData(
                                name,
                                phone,
                                bankList[bankNamePosition - 1].name ?: "",
                                bankList[bankNamePosition - 1].code ?: "",
                                accountNumber))
                    }
                }
            })
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

    /**
     * Each click takes the latest recipient data, and a new click switches away from an unfinished
     * check. share() lets every consumer use one check instead of each subscription calling
     * checkAccountAndBank.
     */
    private val accountFromBanksObservable = nextClickObservable
            .takeLatestFrom(recipientDataObservable)
            .switchMapRightWithEither { outBankData ->
                banksDao.checkAccountAndBank(outBankData.bankAccountNumber, outBankData.bankCode)
                        .observeOn(uiScheduler)
                        .mapRight { outBankData }
                        .toObservableWithLoading()
            }
            .share()

    private val accountErrorObservable = accountFromBanksObservable
            .mapToLeftOption()

    /**
     * Replayed so a late subscriber still gets the user's currency, and a Left becomes None.
     */
    private val currentUserCurrencyObservable = currencyDaos.currencyDaoCache
            .switchMapRightWithEither { it.currencyEitherObservable() }
            .map { it.fold({ Option.None }, { Option.Some(it) }) }
            .replay(1)
            .refCount()

    /**
     * Builds the same currency chain as currentUserCurrencyObservable, but freshly on each call,
     * without replay.
     */
    private fun currencyObservable(): Observable<Option<Currency>> {
        return currencyDaos
                .currencyDaoCache
                .switchMapRightWithEither { it.currencyEitherObservable() }
                .map { it.fold({ Option.None }, { Option.Some(it) }) }
    }

    /**
     * The getter builds a new chain on every access. A null bank name becomes an empty string so
     * list positions stay aligned, and a Left result yields an empty list.
     */
    val bankNames: Observable<List<String>>
        get() = banksEitherObservable
            .mapRight { bankList ->
                arrayListOf<String>().apply {
                    bankList.forEach { bank ->
                        add(bank.name ?: "")
                    }
                }
            }.mapToRightOr(arrayListOf()).map<List<String>> { it }

    /**
     * withLatestFrom drops check results that arrive before any currency has been emitted.
     */
    val outBankData: Observable<OutBankData>
        get() = accountFromBanksObservable
            .onlyRight()
            .withLatestFrom(currencyObservable()) { outBankData, currency ->
                Pair(outBankData, currency)
            }
            .filter { (outBankData, currency) -> outBankData.supportsCurrency(currency) }
            .map { it.first }

    /**
     * The opposite of outBankData's filter: recipients that do not support the currency emit their
     * accepted currencies, paired with the latest current user currency.
     */
    val currencyWithAcceptedList: Observable<CurrencyWithAcceptedList>
        get() = accountFromBanksObservable
                .onlyRight()
                .withLatestFrom(currencyObservable()) { outBankData, currency ->
                    Pair(outBankData, currency)
                }
                .filter { (outBankData, currency) -> !outBankData.supportsCurrency(currency) }
                .map { it.first.currencies }
                .withLatestFrom(currentUserCurrencyObservable) { acceptedCurrencies, currentCurrency ->
                    CurrencyWithAcceptedList(currentCurrency, acceptedCurrencies)
                }

    val banksErrors: Observable<Option<AppError>>
        get() = this@NonKcUserPresenter.banksErrorObservable

    val accountErrors: Observable<Option<AppError>>
        get() = accountErrorObservable

    val nextClicks: Observable<Unit>
        get() = nextClickObservable

    /**
     * True only once a real bank is chosen, because position 0 is the no-selection value that
     * recipient data also ignores.
     */
    val isBankPositionSelected: Observable<Boolean>
        get() = bankNamePositionObservable.map { it > 0 }

    companion object {
        /**
         * A plus sign or 00, followed by 6 to 14 digits and nothing else.
         */
        val pattern = Pattern.compile("^((\\+)|(00))[0-9]{6,14}\$")
    }
}
