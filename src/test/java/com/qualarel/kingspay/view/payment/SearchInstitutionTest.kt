package com.qualarel.kingspay.view.payment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.view.intro.IntroKit
import com.qualarel.kingspay.view.payment.searchinstitution.SearchInstitutionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Searching institutions by a five-character query and choosing one returns its code. */
@RunWith(AppTestRunner::class)
class SearchInstitutionTest {

    @Test
    fun aChosenInstitutionOfTheSearchReturnsItsCode() {
        PaymentStandIns.signIn("Psalm Singer")
        PaymentStandIns.servers.wallet.addInstitution("PSA02", "Psalm House", "Nigeria", "nigeria")
        // This institution is added last, yet the test expects it in the first row, so the list
        // order does not follow insertion.
        PaymentStandIns.servers.wallet.addInstitution("PSA01", "Psalm Chapel", "Nigeria", "nigeria")
        val activity = Robolectric.buildActivity(SearchInstitutionActivity::class.java).setup().get()

        // With submit false, setQuery only changes the text, so the results depend on the activity
        // reacting to typed text.
        activity.findViewById<SearchView>(IdResources.search_institution_activity_search).setQuery("psalm", false)
        // Advancing the clock by 600 ms lets delayed search work run before the list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val list = activity.findViewById<RecyclerView>(IdResources.search_institution_activity_recycler_view)
        IntroKit.waitUntil("the institutions") { list.childCount > 0 }
        val row = list.getChildAt(0)
        assertEquals("Psalm Chapel", row.findViewById<TextView>(IdResources.search_institution_item_institution_name).text.toString())

        // The click goes to the row's card view, not to the row itself.
        row.findViewById<View>(IdResources.search_institution_item_card_view).performClick()
        IntroKit.waitUntil("the activity to finish") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("PSA01", shadowOf(activity).resultIntent.getStringExtra("code"))
    }
}
