/*
 * Loads the current institution draft by switching to the latest create-institution DAO and
 * following its store's data. It keeps only right values and completes with the first one, or
 * errors if the stream ends without one.
 */
package com.qualarel.kingspay.view.addinstitution

import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.model.InstitutionDraft
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import io.reactivex.Single
import javax.inject.Inject

class AddInstitutionInteractor @Inject constructor(private val recipientsDaos: RecipientsDaos) {

    fun loadInitialData(): Single<InstitutionDraft> = recipientsDaos.createInstitutionDaoObservable
            .switchMapRightWithEither {
                it.store.dataObservable()
            }.onlyRight().firstOrError()


}
