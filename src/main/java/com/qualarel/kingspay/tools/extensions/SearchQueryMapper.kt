/*
 * Converts each search view query-text event into its current query as a plain String.
 */
package com.qualarel.kingspay.tools.extensions

import com.jakewharton.rxbinding3.widget.SearchViewQueryTextEvent
import io.reactivex.functions.Function

internal object SearchQueryMapper : Function<SearchViewQueryTextEvent, String> {
    override fun apply(it: SearchViewQueryTextEvent) = it.queryText.toString()
}
