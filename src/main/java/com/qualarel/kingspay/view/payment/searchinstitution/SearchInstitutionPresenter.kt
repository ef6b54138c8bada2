/*
 * Concrete institution-search presenter that adds nothing and hands the UI scheduler, cache flag
 * and recipient DAOs straight to its base class.
 */
package com.qualarel.kingspay.view.payment.searchinstitution

import com.qualarel.kingspay.dao.RecipientsDaos
import io.reactivex.Scheduler

class SearchInstitutionPresenter(uiScheduler: Scheduler,
                                 useCache: Boolean,
                                 recipientsDaos: RecipientsDaos)
    : SearchInstitutionBasePresenter(uiScheduler, useCache, recipientsDaos)
