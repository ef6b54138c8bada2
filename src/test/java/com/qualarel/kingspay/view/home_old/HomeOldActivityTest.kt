package com.qualarel.kingspay.view.home_old

import android.widget.TextView
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.home.StandIns
import com.qualarel.kingspay.view.payment.numericpad.NumericPadFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class HomeOldActivityTest {

    @Test
    fun showsTheUserInTheDrawerAndOpensOnTheNumericPad() {
        StandIns.signIn("Katherine Johnson")

        val home = Robolectric.buildActivity(HomeOldActivity::class.java).setup().get()

        StandIns.waitUntil("the user in the drawer") {
            home.findViewById<TextView>(R.id.drawer_user_name).text.toString() == "Katherine Johnson"
        }
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is NumericPadFragment)
    }
}
