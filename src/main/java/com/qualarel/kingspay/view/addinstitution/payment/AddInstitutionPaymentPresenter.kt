/*
 * Drives the payment step of adding an institution: the view pushes bank, account number, code and
 * service type through the input methods into subjects, and subscribes to the public observables
 * for results. Banks are loaded through the banks cache and can be reloaded by retrying. A create
 * click takes the latest field values, validates them, and either emits field errors or saves the
 * payment info through the institution DAO. The PublishSubjects keep no values, so input sent
 * before the view subscribes is lost.
 */
package com.qualarel.kingspay.view.addinstitution.payment

import com.qualarel.kingspay.dao.BanksDaos
import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.helpers.Quadruple
import com.qualarel.kingspay.model.Bank
import com.qualarel.kingspay.model.InstitutionDraft
import com.qualarel.kingspay.model.PaymentServiceType
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.onlyLeft
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.plusIf
import com.qualarel.kingspay.tools.extensions.startWithLoading
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.extensions.switchMapSingleRight
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.tools.extensions.toUnit
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractor
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either
import org.funktionale.option.Option
import org.funktionale.option.toOption

class AddInstitutionPaymentPresenter(
        private val recipientsDaos: RecipientsDaos,
        private val banksDaos: BanksDaos,
        private val uiScheduler: Scheduler,
        private val addInstitutionInteractor: AddInstitutionInteractor
) {

    /**
     * Starts with NIGERIA so validation always has a service type, even if the user never picks
     * one.
     */
    private val paymentServiceTypeSubject = BehaviorSubject.createDefault(PaymentServiceType.NIGERIA)
    private val bankSubject = PublishSubject.create<Bank>()
    private val accountNumberSubject = PublishSubject.create<String>()
    private val institutionCodeSubject = PublishSubject.create<String>()
    private val createClickedSubject = PublishSubject.create<Unit>()
    private val showSelectBankSubject = PublishSubject.create<Unit>()
    private val retryBanksSubject = PublishSubject.create<Unit>()

    /**
     * The empty start value lets validation report EMPTY_BANK before any selection; replay(1) with
     * refCount shares the latest choice among all current subscribers.
     */
    val bankOptionObservable: Observable<Option<Bank>> = bankSubject
            .map { it.toOption() }
            .startWith(Option.empty())
            .replay(1)
            .refCount()

    /**
     * The leading Unit starts the first load, and switchMap drops an in-flight load when retry is
     * pressed.
     */
    private val banksOrErrorObservable = retryBanksSubject
            .startWith(Unit)
            .switchMap {
                banksDaos.banksCache
                        .switchMapRightWithEither { banksDao ->
                            banksDao.downloader.dataFlowable.toObservable()
                                    .mapRight { it.banks }
                                    .startWithLoading()
                        }
            }
            .replay(1)
            .refCount()

    /**
     * Shares the replayed stream with banksErrorObservable, so subscribing to both starts only one
     * download while either is subscribed.
     */
    private val banksObservable: Observable<List<Bank>> = banksOrErrorObservable.onlyRight()
            .observeOn(uiScheduler)

    val banksErrorObservable: Observable<Option<AppError>> = banksOrErrorObservable
            .mapToLeftOption()
            .observeOn(uiScheduler)

    /**
     * Pairs the current selection with the latest bank list each time the picker is requested.
     */
    val showSelectBankObservable: Observable<Pair<Option<Bank>, List<Bank>>> =
            showSelectBankSubject
                    .takeLatestFrom(bankOptionObservable, banksObservable)
                    .observeOn(uiScheduler)

    /**
     * Runs once per create click; share() lets the error and success branches use the same result.
     */
    private val validationEitherObservable = createClickedSubject
            .takeLatestFrom(bankOptionObservable,
                    accountNumberSubject,
                    institutionCodeSubject,
                    paymentServiceTypeSubject)
            .map<Either<List<FieldError>, Quadruple<Bank, String, String, PaymentServiceType>>> { (bankOption, accountNumber, code, type) ->
                var errors = listOf<FieldError>()
                // An empty code adds both EMPTY_CODE and CODE_WRONG_LENGTH, since its length 0 is
                // not 5; for example, code "123" with a bank and account gives just
                // [CODE_WRONG_LENGTH].
                errors = errors.plusIf(FieldError.EMPTY_CODE) { code.isEmpty() }
                errors = errors.plusIf(FieldError.EMPTY_BANK) { bankOption.isEmpty() }
                errors = errors.plusIf(FieldError.EMPTY_ACCOUNT_NUMBER) { accountNumber.isEmpty() }
                errors = errors.plusIf(FieldError.CODE_WRONG_LENGTH) { code.length != 5 }
                // get() is reached only when a bank is set, because an empty option would have
                // added EMPTY_BANK.
                if (errors.isNotEmpty()) Either.left(errors)
                else Either.right(Quadruple(bankOption.get(), accountNumber, code, type))
            }
            .share()

    val validationErrorsObservable: Observable<List<FieldError>> = validationEitherObservable
            .onlyLeft()
            .observeOn(uiScheduler)

    /**
     * flatMap keeps earlier saves running if create is clicked again; each valid click triggers
     * its own addPaymentInfo call.
     */
    val goToNextStepObservable: Observable<Unit> = validationEitherObservable
            .onlyRight()
            .flatMap { (bank, accountNumber, code, paymentType) ->
                recipientsDaos.createInstitutionDaoObservable
                        .switchMapSingleRight { dao ->
                            dao.addPaymentInfo(bank,
                                    accountNumber,
                                    code,
                                    paymentType)
                        }
                        .onlyRight()
                        .toUnit()
            }
            .observeOn(uiScheduler)

    // restores the bank already chosen in the draft
    val institutionDraftObservable: Single<InstitutionDraft> = addInstitutionInteractor.loadInitialData()
            .doOnSuccess {
                // A draft without a bank leaves the selection empty.
                val bank = it.bank ?: return@doOnSuccess
                // Goes through bankSubject, so the restored bank reaches bankOptionObservable just
                // like a user selection.
                bankSubject.onNext(bank)
            }
            .observeOn(uiScheduler)


    fun onCreateClicked() {
        createClickedSubject.onNext(Unit)
    }

    fun selectBank(bank: Bank) {
        bankSubject.onNext(bank)
    }

    fun selectPaymentServiceType(paymentServiceType: PaymentServiceType) {
        paymentServiceTypeSubject.onNext(paymentServiceType)
    }

    fun setBankAccount(bankAccount: String) {
        accountNumberSubject.onNext(bankAccount)
    }

    fun setInstitutionCode(institutionCode: String) {
        institutionCodeSubject.onNext(institutionCode)
    }

    /**
     * Each retry restarts the bank load from the cache.
     */
    fun onRetryBanks() {
        retryBanksSubject.onNext(Unit)
    }

    fun onShowSelectBank() {
        showSelectBankSubject.onNext(Unit)
    }

    /**
     * errorMessageId is a string resource; the three empty-field errors share one message.
     */
    enum class FieldError(val errorMessageId: Int) {
        EMPTY_ACCOUNT_NUMBER(R.string.field_cannot_be_empty),
        EMPTY_BANK(R.string.field_cannot_be_empty),
        EMPTY_CODE(R.string.field_cannot_be_empty),
        CODE_WRONG_LENGTH(R.string.field_code_wrong_length)
    }

}
