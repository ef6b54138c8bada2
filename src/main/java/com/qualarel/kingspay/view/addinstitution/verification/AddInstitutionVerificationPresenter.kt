/*
 * Drives the institution verification screen: picking a document type, scanning its sides,
 * following each scan's upload and confirming with an optional BVN. View callbacks and adapter
 * items push into subjects, and the replayed document draft feeds the scan list, the upload states
 * and the confirm button. A type click or a retake stores a scan request and asks for the camera
 * permission; a grant then emits that request for scanning. A valid confirm runs the shared
 * registration request, whose result splits into progress, error and success. Nothing based on the
 * draft or the request flows until startObservables connects them.
 */
package com.qualarel.kingspay.view.addinstitution.verification

import androidx.work.WorkInfo
import com.qualarel.kingspay.dao.FileDaos
import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.model.DocumentDraft
import com.qualarel.kingspay.model.DocumentScanType
import com.qualarel.kingspay.model.DocumentType
import com.qualarel.kingspay.model.InstitutionData
import com.qualarel.kingspay.model.ScanWithObjectPath
import com.qualarel.kingspay.model.UploadDocumentState
import com.qualarel.kingspay.tools.extensions.flatMapRight
import com.qualarel.kingspay.tools.extensions.flatMapRightWithEither
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyDefined
import com.qualarel.kingspay.tools.extensions.onlyFalse
import com.qualarel.kingspay.tools.extensions.onlyLeft
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.onlyTrue
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRight
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRightWithEither
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.tools.extensions.toUnit
import com.qualarel.kingspay.util.helper.FileHelper
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractor
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentStep
import com.qualarel.kingspay.view.addinstitution.verification.scan.scanDocumentSteps
import com.qualarel.kingspay.worker.UploadScheduler
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.observables.ConnectableObservable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either
import org.funktionale.option.Option
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption

/**
 * bvnLength is the exact length a non-empty BVN must have; uiScheduler is where the view-facing
 * streams deliver, and fileHelper resolves each scan's file path, which names its upload work.
 */
class AddInstitutionVerificationPresenter(
        private val recipientsDaos: RecipientsDaos,
        private val fileDaos: FileDaos,
        addInstitutionInteractor: AddInstitutionInteractor,
        private val uiScheduler: Scheduler,
        private val bvnLength: Int,
        private val fileHelper: FileHelper,
        private val uploadScheduler: UploadScheduler
) {

    /**
     * Starts empty, so a confirm before any typing validates an empty BVN, which passes.
     */
    private val bvnSubject = BehaviorSubject.createDefault("")
    /**
     * A PublishSubject keeps no clicks, so a confirm made while nothing subscribes to the BVN
     * check is dropped.
     */
    private val confirmClickedSubject = PublishSubject.create<Unit>()
    private val documentTypeClickedSubject = PublishSubject.create<DocumentType>()
    /**
     * Retake and cancel are both fed by each UploadDocumentScanAdapterItem, keyed by the scan type
     * of its row.
     */
    private val retakeDocumentScanSubject = PublishSubject.create<DocumentScanType>()
    private val cancelDocumentUploadSubject = PublishSubject.create<DocumentScanType>()
    /**
     * A result that arrives while neither the scan stream nor the message stream is subscribed is
     * dropped.
     */
    private val cameraPermissionSubject = PublishSubject.create<Boolean>()

    /**
     * The scan waiting for the camera permission. It is set before the permission is asked, so a
     * permission that is already granted finds it.
     */
    private val scanRequestSubject = BehaviorSubject.create<Pair<DocumentType, List<ScanDocumentStep>>>()

    /**
     * The document of the institution draft; it is there once ScanDocumentActivity finished all
     * scans of a document type. Connected by startObservables.
     */
    private val documentOptionObservable: ConnectableObservable<Option<DocumentDraft>> = recipientsDaos.createInstitutionDaoObservable
            .switchMapRightWithEither { it.store.dataObservable() }
            .onlyRight()
            .map { it.document.toOption() }
            .replay(1)

    /**
     * Built once with one item per DocumentType value; it has no observeOn, so it emits on the
     * subscribing thread.
     */
    val selectedDocumentTypeObservable: Observable<List<BaseAdapterItem>> = Observable.just(
            DocumentType.values().map<DocumentType, BaseAdapterItem> { SelectDocumentTypeAdapterItem(it, documentTypeClickedSubject) })

    /**
     * distinctUntilChanged skips draft emissions that keep the document present or absent, so the
     * view switches mode only on a real change.
     */
    val isInUploadStateObservable: Observable<Boolean> = documentOptionObservable
            .map { it.isDefined() }
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    /**
     * Each draft emission rebuilds the whole list, and a missing document gives an empty one.
     */
    val uploadDocumentScansItemsObservable: Observable<List<BaseAdapterItem>> = documentOptionObservable
            .map { documentOption ->
                documentOption.map { it.scansTypesWithPaths }.getOrElse { emptyList() }
                        .map<ScanWithObjectPath, BaseAdapterItem> {
                            // Each row gets its own upload-state stream, which starts when the row
                            // subscribes to it, plus the shared retake and cancel subjects.
                            UploadDocumentScanAdapterItem(it.scanType,
                                    uploadStateObservable(it.scanType),
                                    retakeDocumentScanSubject,
                                    cancelDocumentUploadSubject)
                        }
            }
            .observeOn(uiScheduler)

    /**
     * Confirm is possible only when every scan of the document has been uploaded.
     */
    val isConfirmButtonEnabledObservable: Observable<Boolean> = documentOptionObservable
            .switchMap { documentOption ->
                val scans = documentOption.map { it.scansTypesWithPaths }.getOrElse { emptyList() }
                // combineLatest over an empty list completes without a value, hence the explicit
                // false; otherwise it waits until every scan's state has emitted once, e.g.
                // SUCCESS and LOADING give false until the second upload succeeds. switchMap drops
                // the old states when the draft changes.
                if (scans.isEmpty()) Observable.just(false)
                else Observable.combineLatest(scans.map { uploadStateObservable(it.scanType) },
                        Function<Array<Any>, Boolean> { states -> states.all { it == UploadDocumentState.SUCCESS } })
            }
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    /**
     * A new document type starts a new document draft; a retake scans one side again of the
     * document type already chosen.
     */
    val requestCameraPermissionsObservable: Observable<Unit> = Observable.merge(
            documentTypeClickedSubject.switchMapSingle { documentType ->
                fileDaos.documentDaoObservable
                        .switchMapToSingleRight { it.initDocumentDraftSingle(documentType) }
                        .map { documentType to documentType.scanDocumentSteps() }
            },
            retakeDocumentScanSubject
                    .withLatestFrom(documentOptionObservable.onlyDefined(),
                            BiFunction<DocumentScanType, DocumentDraft, Pair<DocumentType, List<ScanDocumentStep>>> { scanType, document ->
                                document.type to scanType.scanDocumentSteps()
                            }))
            .doOnNext { scanRequestSubject.onNext(it) }
            .toUnit()
            .observeOn(uiScheduler)

    /**
     * Only a grant passes, and it takes the request stored by requestCameraPermissionsObservable;
     * that storing happens only while the view subscribes to it.
     */
    val scanDocumentObservable: Observable<Pair<DocumentType, List<ScanDocumentStep>>> = cameraPermissionSubject
            .onlyTrue()
            .takeLatestFrom(scanRequestSubject)
            .observeOn(uiScheduler)

    /**
     * A denial only shows the message; the stored request stays, so a later grant still scans it.
     */
    val showNeedToAllowAccessToCameraMessageObservable: Observable<Unit> = cameraPermissionSubject
            .onlyFalse()
            .toUnit()
            .observeOn(uiScheduler)

    /**
     * The BVN may stay empty; a given one must have the full length.
     */
    private val bvnValidationObservable: Observable<Either<Unit, String>> = confirmClickedSubject
            .takeLatestFrom(bvnSubject)
            .map<Either<Unit, String>> { bvn ->
                if (bvn.isNotEmpty() && bvn.length != bvnLength) Either.left(Unit)
                else Either.right(bvn)
            }
            .share()

    /**
     * The document draft with the uploaded object paths and the BVN go into the institution draft,
     * which is then sent as the registration request. Connected by startObservables, so one
     * confirm sends one request.
     */
    private val createInstitutionObservable: ConnectableObservable<Either<AppError, InstitutionData>> = bvnValidationObservable
            .onlyRight()
            .switchMapSingle { bvn ->
                recipientsDaos.createInstitutionDaoObservable.switchMapToSingleRightWithEither { createInstitutionDao ->
                    fileDaos.documentDaoObservable
                            .switchMapToSingleRightWithEither { it.store.dataObservable().firstOrError() }
                            .flatMapRight { document -> createInstitutionDao.addDocumentSingle(document) }
                            .flatMapRight { createInstitutionDao.addBvnSingle(bvn) }
                            .flatMapRightWithEither { draft -> createInstitutionDao.createInstitution(draft.toInstitutionData()) }
                }
            }
            .publish()

    /**
     * Emits on each confirm whose BVN fails the length rule; with bvnLength 11, "123" highlights
     * while an empty BVN passes.
     */
    val highlightBvnField: Observable<Unit> = bvnValidationObservable
            .onlyLeft()
            .observeOn(uiScheduler)

    /**
     * true for every valid confirm and false for every request result, Left or Right; the BVN
     * check is shared, so both branches see one validation per click.
     */
    val progressObservable: Observable<Boolean> = Observable.merge(
            bvnValidationObservable.onlyRight().map { true },
            createInstitutionObservable.map { false })
            .observeOn(uiScheduler)

    val errorObservable: Observable<Option<AppError>> = createInstitutionObservable
            .mapToLeftOption()
            .observeOn(uiScheduler)

    /**
     * Success, error and progress all hang off the one published request stream, so a single
     * confirm sends one request however many of them are subscribed.
     */
    val successObservable: Observable<InstitutionData> = createInstitutionObservable
            .onlyRight()
            .observeOn(uiScheduler)

    /**
     * The upload of a scan is the unique work named by the path of its file, as
     * ConfirmDocumentPresenter enqueues it. observeWork blocks on its lookup, so it runs on its own
     * thread: on the store's thread, a disposed draft update interrupts it and ends the stream.
     */
    private fun uploadStateObservable(scanType: DocumentScanType): Observable<UploadDocumentState> =
            uploadScheduler.observeWork(fileHelper.resolveFile(scanType.fileRelativePath).absolutePath)
                    .subscribeOn(Schedulers.io())
                    .map { state ->
                        when (state) {
                            // Pending WorkManager states, including BLOCKED on earlier work, show
                            // as loading.
                            WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED -> UploadDocumentState.LOADING
                            // Only SUCCEEDED counts; FAILED and CANCELLED fall to ERROR, so a scan
                            // cancelled from its row shows as an error.
                            WorkInfo.State.SUCCEEDED -> UploadDocumentState.SUCCESS
                            else -> UploadDocumentState.ERROR
                        }
                    }
                    .observeOn(uiScheduler)

    /**
     * Holds the cancel subscription and both connections, so disposing the result stops them all.
     * Cancel uses the same work name as uploadStateObservable, so the row's state turns to ERROR.
     */
    fun startObservables(): Disposable = CompositeDisposable(
            cancelDocumentUploadSubject.subscribe { scanType ->
                uploadScheduler.cancelWork(fileHelper.resolveFile(scanType.fileRelativePath).absolutePath)
            },
            documentOptionObservable.connect(),
            createInstitutionObservable.connect()
    )

    /**
     * Each call replaces the stored BVN; only the value current at the next confirm is checked.
     */
    fun onBvnChanged(bvn: String) {
        bvnSubject.onNext(bvn)
    }

    /**
     * switchMapSingle disposes a pending request when confirm is clicked again, so only the latest
     * confirm's result reaches progress, error and success.
     */
    fun onConfirmClicked() {
        confirmClickedSubject.onNext(Unit)
    }

    /**
     * true emits the stored scan request for scanning; false shows the camera message.
     */
    fun onWasGrantedCameraPermission(granted: Boolean) {
        cameraPermissionSubject.onNext(granted)
    }
}
