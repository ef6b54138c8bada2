/*
 * Shows a dialog of Interswitch card settings, wired by a Dagger component built from the card
 * data passed in the fragment's arguments. A caller creates it with newInstance, then calls show
 * with a Listener. The listener gets the presenter's success value when a save succeeds, or Unit
 * when the dialog is cancelled. Save clicks go to the presenter after debouncing, and presenter
 * errors appear inside the dialog's container. All subscriptions live in one SerialDisposable, set
 * in onViewCreated and replaced in onDestroyView.
 */
package com.qualarel.kingspay.view.payment.addcard

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.dagger.fragment.FragmentScope
import com.qualarel.kingspay.model.InterswitchCardData
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.BaseDialogFragment
import com.google.android.material.button.MaterialButton
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorHandler
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.disposables.SerialDisposable

class AddCardInterswitchSettingsDialogFragment : BaseDialogFragment() {

    companion object Factory {
        private const val InterswitchCardDataArgument = "extra_interswitch_card_data"

        /**
         * Stores the card data under the argument key that Module reads back, so creating the
         * fragment any other way leaves the argument missing and Module's cast throws.
         */
        fun newInstance(cardData: InterswitchCardData) =
                AddCardInterswitchSettingsDialogFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(InterswitchCardDataArgument, cardData)
                    }
                }
    }

    /**
     * Both observers are nullable and every call uses safe calls, so a null observer simply drops
     * its event.
     */
    interface Listener {
        val resultEvents: Observer<String>?
        val cancelEvents: Observer<Unit>?
    }

    @dagger.Module
    inner class Module(activity: Activity, fragment: Fragment) {
        /**
         * Read once, when setup constructs the Module; the non-null cast throws if the argument is
         * absent.
         */
        val cardData = fragment.arguments?.getSerializable(InterswitchCardDataArgument) as InterswitchCardData

        val appName = fragment.getString(R.string.app_name)

        /**
         * Turns a Currency into a pair of its localized full name and its lowercase name.
         */
        val getCurrency: (Currency) -> Pair<String, String> = {
            Pair(fragment.resources.getString(it.fullNameResId), it.lowerCaseName)
        }
    }

    @dagger.Component(modules = [FragmentModule::class, Module::class], dependencies = [ActivityComponent::class])
    interface Component {
        val presenter: AddCardInterswitchSettingsPresenter

        fun inject(fragment: AddCardInterswitchSettingsDialogFragment)
    }

    private lateinit var component: Component

    override fun setup(
            baseActivityComponent: ActivityComponent,
            fragmentModule: FragmentModule,
            savedInstanceState: Bundle?) {
        // activity!! throws if the fragment is not attached yet. Because component is lateinit,
        // any access to the presenter before this runs throws
        // UninitializedPropertyAccessException.
        component = DaggerAddCardInterswitchSettingsComponent.builder()
                .setFragmentModule(fragmentModule)
                .setComponent(baseActivityComponent)
                .setModule(Module(activity!!, this))
                .build()
        component.inject(this)
    }

    /**
     * Setting a new value disposes the previous one, so each set call cancels the earlier group of
     * subscriptions.
     */
    private val subscriptions = SerialDisposable()

    var listener: Listener? = null
        private set

    fun show(listener: Listener, fragmentManager: FragmentManager, tag: String?) {
        // Assigned before the transaction commits, so the callbacks wired in onViewCreated can
        // reach the listener.
        this.listener = listener
        val transaction = fragmentManager.beginTransaction()
        transaction.add(this, tag)
        transaction.commit()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Runs on a back press or outside touch, and the listener is told before the default
        // cancel handling.
        listener?.cancelEvents?.onNext(Unit)
        super.onCancel(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_save_card_interswitch_settings, container, false)
        // Stretch the dialog across the full width of the screen
        dialog?.window?.attributes?.gravity = Gravity.FILL_HORIZONTAL
        return view
    }

    override fun onDestroyView() {
        // Disposes the save, success and error subscriptions together. The listener is then
        // cleared so no later event reaches it.
        subscriptions.set(Disposables.empty())
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<MaterialButton>(IdResources.dialog_button_cancel)
                .setOnClickListener {
                    // dismiss() does not trigger onCancel, so this line is the only cancel event
                    // sent for the button path.
                    listener?.cancelEvents?.onNext(Unit)
                    dismiss()
                }


        val errorMessageFormatter = object : MessageFormatter<AppError> {
            override fun format(error: AppError): String {
                return ErrorMessages.getErrorMessage(error, resources)
            }
        }

        // Both handlers use the same dialog container. The snackbar one turns an AppError into
        // text through the formatter and ErrorMessages.
        val handlers: List<ErrorHandler<AppError>> = listOf(
            ViewGroupErrorHandler(
                view.findViewById<FrameLayout>(IdResources.dialog_layout_container)
            ),
            SnackbarErrorHandler(
                errorMessageFormatter,
                view.findViewById<FrameLayout>(IdResources.dialog_layout_container)
            )
        )

        val errorDisplayManager = ErrorDisplayManager(handlers)

        // The three subscriptions are grouped so a single set call in onDestroyView disposes them
        // all.
        subscriptions.set(CompositeDisposable(
                view.findViewById<MaterialButton>(IdResources.dialog_button_save)
                        .debouncedClicks()
                        .subscribe {
                            component.presenter.onSaveClicked()
                        },
                component.presenter.successes.subscribe { binId ->
                    listener?.resultEvents?.onNext(binId)
                    // The value is forwarded before dismissing, because onDestroyView later sets
                    // the listener to null.
                    dismiss()
                },
                component.presenter.errors.subscribe(errorDisplayManager::showOptionError)
        ))

    }

}
