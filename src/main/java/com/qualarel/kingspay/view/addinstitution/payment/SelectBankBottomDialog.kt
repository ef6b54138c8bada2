/*
 * Shows a bottom sheet that lists banks, marks the current one and reports the bank the user taps.
 * newInstance stores the current bank and the list in the arguments, and onCreateView reads them
 * back. It then wraps each bank in a row item that shares two subjects and feeds the items to the
 * adapter. The current-bank subject drives each row's mark, while taps flow into the selection
 * subject, whose subscriber notifies the listener and dismisses. These subscriptions live from
 * onCreateView until onDestroyView.
 */
package com.qualarel.kingspay.view.addinstitution.payment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.kingspay.model.Bank
import com.qualarel.kingspay.tools.rx.ManagersConsumer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kingschat.kingspay.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.Serializable
import kotlinx.android.synthetic.main.dialog_select_bank.view.*
import org.funktionale.option.Option

class SelectBankBottomDialog : BottomSheetDialogFragment() {

    /**
     * set() disposes whatever this held before, so a recreated view or onDestroyView releases the
     * previous subscriptions.
     */
    private val disposables = SerialDisposable()

    /**
     * BehaviorSubject replays the last bank to each row that subscribes later, so rows bound after
     * scrolling still get the mark.
     */
    private val currentBankSubject: BehaviorSubject<Bank> = BehaviorSubject.create()
    /**
     * Receives row taps, and its only subscriber is the one in onCreateView that notifies and
     * dismisses.
     */
    private val bankSelectedSubject: PublishSubject<Bank> = PublishSubject.create()
    private var selectBankListener: SelectBankListener? = null

    companion object {
        fun newInstance(currentBankOption: Option<Bank>, banks: List<Bank>): SelectBankBottomDialog {
            val dialog = SelectBankBottomDialog()
            val bundle = Bundle()
            // This key must match the one read in onCreateView.
            bundle.putSerializable("bundle_bank_params", BankParams(currentBankOption, banks))
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(context!!, R.style.BottomSheetDialogTheme)
        // Back press and outside taps don't close the sheet, so it closes through dismiss() after
        // a pick.
        dialog.setCancelable(false)
        return dialog
    }

    /**
     * Returns the dialog for chaining after newInstance, and the listener is kept only in this
     * field, not in the arguments.
     */
    fun setSelectBankListener(selectBankListener: SelectBankListener): SelectBankBottomDialog {
        this.selectBankListener = selectBankListener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_select_bank, container, false)
        val consumer = ManagersConsumer(listOf(SimpleBankItemFactory()))
        view.dialog_select_bank_recycler_view.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        view.dialog_select_bank_recycler_view.adapter = consumer
        // The cast throws if the arguments lack this entry, so the dialog must be built through
        // newInstance.
        val bankParams = arguments?.getSerializable("bundle_bank_params") as BankParams
        // Marks the currently chosen bank, if any
        bankParams.currentBankOption.let {
            if(it.isEmpty()) Option.None
            else {
                currentBankSubject.onNext(it.get())
                Option.Some(Unit)
            }
        }
        view.dialog_select_bank_recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // An offset of 0 means the list is at its top, so the app bar lies flat, and any
                // scroll down lifts it.
                view.dialog_select_bank_appbarlayout.setLifted(recyclerView.computeVerticalScrollOffset() > 0)
            }
        })
        // Every item shares the same two subjects, so one push to currentBankSubject reaches all
        // bound rows and any row's tap reaches the single selection subscriber.
        val subscribe = Observable.just(bankParams.banks)
            .map { it.map { bank -> SimpleBankAdapterItem(bank, currentBankSubject, bankSelectedSubject) } }
            .subscribe(consumer)
        val selectSubscribe = bankSelectedSubject.subscribe {
            // With no listener set, the selection is dropped but dismiss() still runs.
            this.selectBankListener?.onBankSelected(it)
            dismiss()
        }
        disposables.set(CompositeDisposable(subscribe, selectSubscribe))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.set(Disposables.empty())
    }

    interface SelectBankListener {
        fun onBankSelected(bank: Bank)
    }

    private data class BankParams(val currentBankOption: Option<Bank>, val banks: List<Bank>) : Serializable
}
