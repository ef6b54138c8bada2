/*
 * Pairs the history response given at construction with each contacts list it receives, building a
 * HomePresenter.DataItems from both.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.HistoryDataResponse
import com.qualarel.kingspay.model.UserResponse

class ContactsToData(private val historyDataResponse: HistoryDataResponse) : (List<UserResponse>) -> HomePresenter.DataItems {
    override fun invoke(contacts: List<UserResponse>): HomePresenter.DataItems {
        return HomePresenter.DataItems(historyDataResponse, contacts)
    }

}
