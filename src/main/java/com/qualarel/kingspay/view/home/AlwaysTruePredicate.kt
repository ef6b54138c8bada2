/*
 * Maps every DataItems value to true, whatever it holds.
 */
package com.qualarel.kingspay.view.home

object AlwaysTruePredicate : (HomePresenter.DataItems) -> Boolean {
    override fun invoke(it: HomePresenter.DataItems): Boolean {
        return true
    }

}
