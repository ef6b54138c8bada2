/*
 * Wraps one DocumentType and an observer that receives that type when its card is tapped.
 */
package com.qualarel.kingspay.view.addinstitution.verification

import com.qualarel.kingspay.model.DocumentType
import com.qualarel.kingspay.view.Identifiable
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Observer

data class SelectDocumentTypeAdapterItem(
        private val documentType: DocumentType,
        private val clickObserver: Observer<DocumentType>
) : Identifiable<String> {

    override fun getItem(): String
            = documentType.name

    /**
     * Rows are identified by document type alone. same() compares all properties through
     * data-class equality, including the observer.
     */
    override fun matches(item: BaseAdapterItem) =
            item is SelectDocumentTypeAdapterItem && documentType == item.documentType

    override fun same(item: BaseAdapterItem) =
            this == item

    fun getDocumentType() = documentType

    fun itemClicked() {
        clickObserver.onNext(documentType)
    }
}
