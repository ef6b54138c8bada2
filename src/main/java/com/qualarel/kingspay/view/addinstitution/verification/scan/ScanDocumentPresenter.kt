/*
 * Drives the document-scan flow through two subject-triggered RxJava chains over the file and
 * recipient DAOs. A create request waits until the institution draft holds no document, then makes
 * a scans directory and starts a document draft for the given type. Finishing reads the stored
 * document, adds it to the institution draft and emits Unit on the UI scheduler. The caller must
 * dispose the subscription that create() returns, and the finish chain runs only while
 * finishObservable() is subscribed.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan

import com.qualarel.kingspay.dao.FileDaos
import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.model.DocumentType
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.switchMapRight
import com.qualarel.kingspay.tools.extensions.switchMapSingleRight
import com.qualarel.kingspay.tools.extensions.switchMapToSingle
import com.qualarel.kingspay.tools.extensions.toUnit
import com.qualarel.kingspay.util.helper.FileHelper
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.funktionale.option.toOption

class ScanDocumentPresenter(
        private val filesDaos: FileDaos,
        private val fileHelper: FileHelper,
        private val recipientsDaos: RecipientsDaos,
        private val documentType: DocumentType,
        uiScheduler: Scheduler
) {

    private val createSubject = BehaviorSubject.create<Unit>()
    private val saveDocumentSubject = PublishSubject.create<Unit>()

    /**
     * switchMap drops a save that is still running when a new finish request arrives.
     */
    private val finishDocumentScanningObservable: Observable<Unit> = saveDocumentSubject.switchMap {
        filesDaos.documentDaoObservable.switchMapRight {
            it.store.dataObservable().onlyRight().switchMapSingle { document ->
                recipientsDaos.createInstitutionDaoObservable
                        .onlyRight()
                        .switchMapToSingle {
                            // Each document emission from the store adds the document to the
                            // institution draft again.
                            it.addDocumentSingle(document = document)
                        }
            }
        }
    }
            .toUnit()
            .observeOn(uiScheduler)

    fun finishObservable(): Observable<Unit> = finishDocumentScanningObservable

    fun create(): Disposable {
        return CompositeDisposable(createSubject.switchMap {
            recipientsDaos.createInstitutionDaoObservable.switchMapRight {
                it.store.dataObservable().onlyRight()
                        .map { it.document.toOption() }
                        .filter { it.isEmpty() }
                        .take(1)
                        .switchMap {
                            // create dir for document scans
                            fileHelper.createDirectory("document_scans")
                            filesDaos.documentDaoObservable.switchMapSingleRight {
                                it.initDocumentDraftSingle(documentType)
                            }

                        }
            }
        }.subscribe())
    }

    fun requestCreate() {
        // A BehaviorSubject replays the last request, so calling this before create() still
        // triggers it.
        createSubject.onNext(Unit)
    }

    fun finishDocumentScanning() {
        // A PublishSubject drops the call if nothing is subscribed to finishObservable().
        saveDocumentSubject.onNext(Unit)
    }
}
