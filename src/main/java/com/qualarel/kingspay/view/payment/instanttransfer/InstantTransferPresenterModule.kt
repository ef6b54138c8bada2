/*
 * Supplies a Dagger module that turns the instant-transfer screen's views into Rx streams for the
 * presenter: the name, account number and phone fields, the bank spinner and the toolbar's next
 * item. Each provider calls findViewById on the activity passed in when Dagger invokes it, so
 * injection must happen after the layout is set.
 */
package com.qualarel.kingspay.view.payment.instanttransfer

import android.app.Activity
import android.widget.EditText
import android.widget.Spinner

import androidx.appcompat.widget.Toolbar

import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.tools.extensions.menuItemClicks
import com.qualarel.kingspay.tools.extensions.textChanges
import com.qualarel.kingspay.tools.extensions.toUnit
import com.qualarel.kingspay.util.spinner.RxSpinner
import com.kingschat.kingspay.R

import dagger.Module
import dagger.Provides

import io.reactivex.Observable

@Module
class InstantTransferPresenterModule(private val activity: Activity) {

    /**
     * replay(1) with refCount shares one text listener while anything is subscribed, and gives
     * each new subscriber the latest text at once; when the last subscriber leaves, the source is
     * disconnected.
     */
    @Provides
    fun nameChanges(): Observable<String> =
            activity.findViewById<EditText>(IdResources.non_kc_user_name)
                    .textChanges()
                    .replay(1)
                    .refCount()

    @Provides
    fun accountNumberChanges(): Observable<String> =
            activity.findViewById<EditText>(IdResources.non_kc_user_account_number)
                    .textChanges()
                    .replay(1)
                    .refCount()

    /**
     * share() has no replay, so a late subscriber gets only positions selected after it
     * subscribes, unlike the text streams above.
     */
    @Provides
    fun bankSelections(): Observable<Int> =
            RxSpinner.itemSelected(activity.findViewById<Spinner>(R.id.non_kc_user_bank_name))
                    .map { it.position() }
                    .share()


    @Provides
    fun phoneChanges(): Observable<String> =
            activity.findViewById<EditText>(IdResources.non_kc_user_phone)
                    .textChanges()
                    .replay(1)
                    .refCount()

    /**
     * Clicks on the payment_next menu item are mapped to Unit and shared, so every subscriber
     * reacts to the same click.
     */
    @Provides
    fun nextClicks(): Observable<Unit> =
            activity.findViewById<Toolbar>(IdResources.non_kc_user_toolbar)
                    .menuItemClicks(R.id.payment_next)
                    .toUnit()
                    .share()
}
