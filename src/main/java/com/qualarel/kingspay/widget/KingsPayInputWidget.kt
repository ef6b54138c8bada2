/*
 * Builds a labelled text input from a TextInputLayout and an inner edit text, configuring both
 * from XML attributes in init. Text changes and focus losses are exposed as shared observables
 * that replay their latest value. Focus requests and next-focus ids set on the outer layout are
 * forwarded to the edit text, so the widget behaves as one field in focus navigation. Errors are
 * shown through the layout and cleared on every text change.
 */
package com.qualarel.kingspay.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.StyleableIds
import com.qualarel.kingspay.tools.extensions.textChanges
import com.qualarel.kingspay.tools.extensions.toUnit
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kingschat.kingspay.R
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.funktionale.option.Option

class KingsPayInputWidget @JvmOverloads constructor(context: Context,
                          attrs: AttributeSet? = null,
                          defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    private val editText: EditText
    /**
     * Starts at false, so the focus-lost scan begins from an unfocused state.
     */
    private val focusChanges = BehaviorSubject.createDefault(false)
    private var performOnFocus: (() -> Unit)? = null
    val textChangesObservable: Observable<String>
    val focusLostObservable: Observable<Unit>

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_kingspay_input, this, true)
        editText = findViewById<TextInputEditText>(IdResources.kingspay_input_edit_text)
        val theme = context.theme

        // This local shadows the constructor's attrs parameter; from here on attrs is the typed
        // array.
        val attrs = theme.obtainStyledAttributes(attrs,
                StyleableIds.KingsPayInputWidget,
                0 /* defStyleAttr */,
                0 /* defStyleRes */)

        // Without inputId the edit text keeps its layout id. With inputId its id changes, which is
        // why later code uses the editText field rather than looking the view up by id.
        val id = attrs.getResourceId(R.styleable.KingsPayInputWidget_inputId, editText.id)
        val label = attrs.getString(R.styleable.KingsPayInputWidget_inputLabel)
        val hint = attrs.getString(R.styleable.KingsPayInputWidget_inputHint)
        val text = attrs.getString(R.styleable.KingsPayInputWidget_android_text)
        // 0 means no tint, so a fully transparent tint colour cannot be set this way.
        val tintColor = attrs.getColor(R.styleable.KingsPayInputWidget_inputIconTint, 0)
        val digits = attrs.getString(R.styleable.KingsPayInputWidget_android_digits)
        // 0 means no length limit. A positive value replaces the edit text's existing filters with
        // a single LengthFilter.
        val maxLength = attrs.getInt(R.styleable.KingsPayInputWidget_android_maxLength, 0)
        val password = attrs.getBoolean(R.styleable.KingsPayInputWidget_inputPassword, false)
        val imeOptions = attrs.getInt(R.styleable.KingsPayInputWidget_android_imeOptions, 0)
        val iconMode = attrs.getInt(R.styleable.KingsPayInputWidget_inputIconMode, 0)
        val icon = attrs.getDrawable(R.styleable.KingsPayInputWidget_inputIcon)

        findViewById<TextInputLayout>(IdResources.kingspay_input_layout).endIconMode = iconMode
        findViewById<TextInputLayout>(IdResources.kingspay_input_layout).endIconDrawable = icon

        findViewById<TextView>(IdResources.kingspay_input_hint).text = label

        editText.id = id
        // When the attribute is absent the input type is 0.
        editText.inputType = attrs.getInt(R.styleable.KingsPayInputWidget_android_inputType, 0)
        editText.hint = hint

        editText.setText(text ?: "")

        // The password flag overrides the end icon mode set from inputIconMode with the visibility
        // toggle.
        if (password) {
            findViewById<TextInputLayout>(IdResources.kingspay_input_layout).endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            editText.transformationMethod = PasswordTransformationMethod()
        }
        if (digits.isNullOrEmpty().not()) {
            editText.keyListener = DigitsKeyListener.getInstance(digits)
        }
        if (maxLength > 0) {
            editText.filters = arrayOf(
                    InputFilter.LengthFilter(maxLength))
        }
        if (imeOptions != 0) {
            editText.imeOptions = imeOptions
        }
        if (tintColor != 0) {
            findViewById<TextInputLayout>(IdResources.kingspay_input_layout).setEndIconTintList(ColorStateList.valueOf(tintColor))
        }

        attrs.recycle()

        // The outer layout must be focusable for focus navigation to land on it; the requestFocus
        // override then hands focus to the edit text.
        isFocusable = true
        isFocusableInTouchMode = true

        // Copies the next-focus ids already set on the layout by the time init runs. Later changes
        // reach the edit text through the setter overrides below.
        editText.nextFocusForwardId = this.nextFocusForwardId
        editText.nextFocusDownId = this.nextFocusDownId
        editText.nextFocusRightId = this.nextFocusRightId
        editText.nextFocusLeftId = this.nextFocusLeftId
        editText.nextFocusUpId = this.nextFocusUpId

        // Each text emission first clears any shown error. replay(1).refCount() shares one
        // upstream subscription among all subscribers and gives late subscribers the latest text.
        // The upstream is disposed when the last subscriber leaves.
        textChangesObservable = editText.textChanges()
                .doOnNext { setError(Option.empty()) }
                .replay(1)
                .refCount()

        editText.setOnFocusChangeListener { _, hasFocus ->
            focusChanges.onNext(hasFocus)
            if (hasFocus) {
                // The focus callback runs only on gaining focus; losing focus only updates
                // focusChanges.
                performOnFocus?.invoke()
            }
        }
        // Pairs each focus value with the one before it and keeps only true-then-false
        // transitions. Example: the seed (false,false), then initial false gives (false,false),
        // focus gives (false,true), and blur gives (true,false), which alone passes.
        val focusLostObservable = focusChanges
                .scan(Pair(false, false)) { previousState, hasFocus -> Pair(previousState.second, hasFocus) }
                .filter { (previousHasFocus, hasFocus) -> previousHasFocus && hasFocus.not() }
        // Because of replay(1), a late subscriber immediately receives the last focus loss, if one
        // occurred.
        this.focusLostObservable = focusLostObservable.toUnit()
                .replay(1)
                .refCount()
    }

    /**
     * Only one end-icon listener exists, so a newer subscription replaces an older one, and
     * cancelling either clears it. Nothing is emitted until the icon is clicked.
     */
    fun endIconClicks(): Flowable<Unit> {
        return Flowable.create<Unit>({ emitter ->
            findViewById<TextInputLayout>(IdResources.kingspay_input_layout).setEndIconOnClickListener {
                emitter.onNext(Unit)
            }
            emitter.setCancellable {
                findViewById<TextInputLayout>(IdResources.kingspay_input_layout).setEndIconOnClickListener(null)
            }
        }, BackpressureStrategy.BUFFER)
    }

    /**
     * The same action runs on click and on gaining focus. Calling this again replaces both the
     * click listener and the focus action.
     */
    fun setPerformOnClickAndFocus(perform: () -> Unit) {
        editText.setOnClickListener {
            perform()
        }
        performOnFocus = perform
    }

    /**
     * Watchers are only added, never removed, and run alongside the one behind
     * textChangesObservable.
     */
    fun addTextWatchers(vararg textWatchers: TextWatcher) {
        textWatchers.forEach { editText.addTextChangedListener(it) }
    }

    fun requestEditFocus(): Boolean {
        return editText.requestFocus()
    }

    /**
     * The no-argument and direction-only forms of requestFocus end up here, so every focus request
     * on the widget goes to the edit text.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return editText.requestFocus(direction, previouslyFocusedRect)
    }

    fun setError(errorOption: Option<String>) {
        // When isEmpty() is true, the error is cleared and its space collapsed. Otherwise get() becomes
        // the shown error.
        if (errorOption.isEmpty()) {
            findViewById<TextInputLayout>(IdResources.kingspay_input_layout).error = null
            findViewById<TextInputLayout>(IdResources.kingspay_input_layout).isErrorEnabled = false
        } else {
            findViewById<TextInputLayout>(IdResources.kingspay_input_layout).error = errorOption.get()
        }
    }

    /**
     * Each setter below updates the layout and mirrors the id onto the edit text, so keyboard
     * navigation from inside the field follows ids set on the widget.
     */
    override fun setNextFocusDownId(id: Int) {
        super.setNextFocusDownId(id)
        editText.nextFocusDownId = id
    }

    override fun setNextFocusForwardId(id: Int) {
        super.setNextFocusForwardId(id)
        editText.nextFocusForwardId = id
    }

    override fun setNextFocusLeftId(id: Int) {
        super.setNextFocusLeftId(id)
        editText.nextFocusLeftId = id
    }

    override fun setNextFocusRightId(id: Int) {
        super.setNextFocusRightId(id)
        editText.nextFocusRightId = id
    }

    override fun setNextFocusUpId(id: Int) {
        super.setNextFocusUpId(id)
        editText.nextFocusUpId = id
    }

    fun setText(value: String) {
        // Setting text runs the edit text's watchers, including any added by addTextWatchers.
        editText.setText(value)
    }
}
