package com.qualarel.kingspay.view.addinstitution.verification

import com.qualarel.kingspay.model.DocumentType
import com.qualarel.kingspay.view.Identifiable
import i.e.b.a_2
import io.reactivex.Observer

data class SelectDocumentTypeAdapterItem(
        private val documentType: DocumentType,
        private val clickObserver: Observer<DocumentType>
) : Identifiable<String> {

    override val item: String
        get() = documentType.name

    /**
     * Compares only the document type, so two items for the same type match even when their click
     * observers differ.
     */
    override fun a(item: a_2) =
            item is SelectDocumentTypeAdapterItem && documentType == item.documentType

    override fun b(item: a_2) =
            this == item

    fun getDocumentType() = documentType

    fun itemClicked() {
        clickObserver.onNext(documentType)
    }
}
