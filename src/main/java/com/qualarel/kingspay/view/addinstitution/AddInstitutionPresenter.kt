/*
 * Resets the institution-creation draft on demand. Each start() emission deletes the document
 * scans directory and then initializes a fresh draft through the create-institution DAO.
 */
package com.qualarel.kingspay.view.addinstitution

import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRight
import com.qualarel.kingspay.util.helper.FileHelper
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class AddInstitutionPresenter @Inject constructor(
        private val recipientsDaos: RecipientsDaos,
        private val fileHelper: FileHelper
) {

    private val documentScansSubject = PublishSubject.create<Unit>()

    /**
     * Subscribe before calling start, because the PublishSubject drops emissions that arrive with
     * no subscriber.
     */
    fun bindDocumentScans() = documentScansSubject
            .flatMapSingle {
                // The scans are deleted before the new draft is initialized.
                fileHelper.deleteDirectory("document_scans")
                recipientsDaos.createInstitutionDaoObservable
                        .switchMapToSingleRight {
                            it.initializeCreateInstitutionDraft()
                        }
            }.subscribe()

    fun start() = documentScansSubject.onNext(Unit)

}
