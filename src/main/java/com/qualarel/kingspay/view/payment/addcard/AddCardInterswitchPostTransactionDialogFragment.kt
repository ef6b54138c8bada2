/*
 * Shows a dialog that saves card data through a presenter which Dagger builds for each fragment.
 * newInstance packs the card data, an adding flag and a payment service into the fragment
 * arguments. setup reads them back through Arguments, builds the component and injects.
 * onViewCreated ties the save button to the presenter, closes the dialog on success and shows
 * errors on failure. onDestroyView cancels those subscriptions.
 */
package com.qualarel.kingspay.view.payment.addcard

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.dagger.fragment.FragmentScope
import com.qualarel.kingspay.model.CardDataToSave
import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.view.BaseDialogFragment
import com.google.android.material.button.MaterialButton
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.disposables.SerialDisposable

class AddCardInterswitchPostTransactionDialogFragment : BaseDialogFragment() {
    /**
     * Assigned in setup and read in onViewCreated. Reading it before setup has run throws.
     */
    private lateinit var component: Component

    /**
     * Holds one CompositeDisposable at a time. Setting a new value disposes the previous one,
     * which is how onDestroyView ends every subscription made in onViewCreated.
     */
    private val disposables = SerialDisposable()

    /**
     * Reads back what newInstance stored. If the card data or payment service entry is missing,
     * the cast of null to a non-null type throws. A missing flag, or missing arguments altogether,
     * reads as false.
     */
    inner class Arguments(activity: Activity, fragment: Fragment) {
        val cardDataToSave: CardDataToSave = fragment.arguments?.getSerializable(EXTRA_CARD_DATA_TO_SAVE) as CardDataToSave
        val addingCard: Boolean = fragment.arguments?.getBoolean(EXTRA_ADDING_CARD) ?: false
        val paymentService: PaymentService = fragment.arguments?.getSerializable(EXTRA_PAYMENT_SERVICE) as PaymentService
    }

    override fun setup(baseActivityComponent: ActivityComponent, fragmentModule: FragmentModule, savedInstanceState: Bundle?) {
        // The component is built with the arguments as read at this moment. activity!! throws if
        // the fragment is not attached.
        component = DaggerAddCardInterswitchPostTransactionComponent.builder()
                .setFragmentModule(fragmentModule)
                .setComponent(baseActivityComponent)
                .setArguments(Arguments(activity!!, this))
                .build()
        component.inject(this)
    }

    @Suppress("ReplaceGetOrSet")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_save_card_interswitch_post_transaction, container, false)

        // stretch the dialog window horizontally
        dialog?.run {
            window?.run {
                attributes?.run {
                    gravity = Gravity.FILL_HORIZONTAL
                }
            }
        }
        return root
    }

    override fun onDestroyView() {
        // Swapping in an empty disposable disposes the composite. This stops the click, success
        // and error callbacks before the view they reference is destroyed.
        disposables.set(Disposables.empty())
        super.onDestroyView()
    }

    @Suppress("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel closes the dialog without asking the presenter to save.
        view.findViewById<MaterialButton>(IdResources.dialog_button_cancel).setOnClickListener { dismiss() }

        // Each error goes to two handlers. One works inside the container layout, and the other
        // shows a snackbar on the same layout with text from ErrorMessages, using this fragment's
        // resources.
        val errorDisplayManager = ErrorDisplayManager(
                listOf(
                        ViewGroupErrorHandler(view.findViewById<FrameLayout>(IdResources.dialog_layout_container)!!),
                        SnackbarErrorHandler(object : MessageFormatter<AppError> {
                            override fun format(e: AppError): String {
                                return ErrorMessages.getErrorMessage(e, resources)
                            }
                        }, view.findViewById<FrameLayout>(IdResources.dialog_layout_container)!!),
                ))

        // All three subscriptions share one composite, so the single set call in onDestroyView
        // disposes them together.
        disposables.set(
            CompositeDisposable(
                view.findViewById<MaterialButton>(IdResources.dialog_button_save).debouncedClicks().subscribe {
                    // Each click the debounced stream lets through asks the presenter to save
                    // again.
                    component.presenter().save()
                },
                component.presenter().successObservable.subscribe {
                    // A successful save closes the dialog.
                    dismiss()
                },
                component.presenter().errorObservable.subscribe {
                    // Each Option from the presenter's error stream goes to the display manager as
                    // it is.
                    errorDisplayManager.showOptionError(it)
                }
            )
        )
    }

    /**
     * Built by the generated Dagger builder. presenter() supplies the object whose streams drive
     * this dialog.
     */
    interface Component {
        fun inject(fragment: AddCardInterswitchPostTransactionDialogFragment)
        fun presenter(): AddCardInterswitchPostTransactionPresenter
    }

    companion object {
        private const val EXTRA_CARD_DATA_TO_SAVE = "extra_card_data_to_save"

        private const val EXTRA_ADDING_CARD = "extra_adding_card"

        private const val EXTRA_PAYMENT_SERVICE = "extra_payment_service"

        /**
         * Stores the three values under the private keys that Arguments reads. A fragment created
         * any other way has no arguments, so the casts in Arguments fail during setup.
         */
        fun newInstance(
            cardDataToSave: CardDataToSave,
            addingCard: Boolean,
            paymentService: PaymentService
        ): AddCardInterswitchPostTransactionDialogFragment {
            return AddCardInterswitchPostTransactionDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_CARD_DATA_TO_SAVE, cardDataToSave)
                    putBoolean(EXTRA_ADDING_CARD, addingCard)
                    putSerializable(EXTRA_PAYMENT_SERVICE, paymentService)
                }
            }
        }
    }
}
