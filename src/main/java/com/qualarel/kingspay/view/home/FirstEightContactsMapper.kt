/*
 * Cuts a contact list down to its first eight entries; a shorter list comes back whole.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.model.UserResponse

object FirstEightContactsMapper : (List<UserResponse>) -> List<UserResponse> {
    override fun invoke(it: List<UserResponse>): List<UserResponse> {
        return it.take(8)
    }
}
