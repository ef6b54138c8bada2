/*
 * Shows SelectCurrencyDialog on a host activity and inspects the list of the AlertDialog it
 * creates. The show helper registers a listener that records every picked currency. It then idles
 * the main looper so the fragment transaction runs, and returns the dialog's ListView. The tests
 * check that an accepted list limits the choices and keeps its order, and that an empty list
 * offers every currency.
 */
package com.qualarel.kingspay.view.settings

import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.CurrencyWithAcceptedList
import com.qualarel.kingspay.view.placeholders.ComingSoonActivity
import org.funktionale.option.Option
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper

/** Currency acceptance: only the currencies the recipient accepts are offered, all of them when no list is given. */
@RunWith(AppTestRunner::class)
class SelectCurrencyDialogTest {

    private val host = Robolectric.buildActivity(ComingSoonActivity::class.java).setup().get()
    private val picked = mutableListOf<Currency>()

    private fun show(selection: CurrencyWithAcceptedList): ListView {
        SelectCurrencyDialog.newInstance(selection)
                .setListener(object : SelectCurrencyDialog.SelectCurrencyListener {
                    override fun onCurrencySelected(currency: Currency) {
                        picked += currency
                    }

                    override fun onSelectionCancelled() {}
                })
                .show(host.supportFragmentManager, "SelectCurrencyDialog")
        // Without idling, the fragment transaction from show has not run yet and no dialog exists
        // to fetch.
        shadowOf(Looper.getMainLooper()).idle()
        return (ShadowDialog.getLatestDialog() as AlertDialog).listView
    }

    @Test
    fun offersOnlyTheAcceptedCurrenciesWithTheCurrentOneChecked() {
        val list = show(CurrencyWithAcceptedList(Option.Some(Currency.EUR), listOf(Currency.GBP, Currency.EUR)))

        assertEquals(2, list.adapter.count)
        // EUR is the current currency and second in the accepted list, so position 1 is checked.
        assertEquals(1, list.checkedItemPosition)
        list.performItemClick(list, 0, 0)
        assertEquals(listOf(Currency.GBP), picked)
    }

    @Test
    fun offersEveryCurrencyWhenNoneIsRequired() {
        val list = show(CurrencyWithAcceptedList(Option.None, emptyList()))

        // An empty accepted list with no current currency offers one row for each value of
        // Currency.
        assertEquals(Currency.values().size, list.adapter.count)
    }
}
