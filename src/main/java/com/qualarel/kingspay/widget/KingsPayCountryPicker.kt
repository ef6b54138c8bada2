/*
 * Wraps a country code picker behind a labelled edit text: tapping or focusing the edit text opens
 * the picker's selection dialog. The showPhoneCode attribute switches the display between flag,
 * phone code and centred text, or name code and left-aligned text. countryChanges turns the
 * picker's selection listener into a Flowable of CountryData snapshots. Each snapshot is read from
 * the picker at emission time.
 */
package com.qualarel.kingspay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.StyleableIds
import com.qualarel.kingspay.model.CountryData
import com.qualarel.kingspay.tools.extensions.dpToPx
import com.google.android.material.textfield.TextInputEditText
import com.hbb20.CountryCodePicker
import com.kingschat.kingspay.R
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class KingsPayCountryPicker @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val editText: EditText
    private val countryPicker: CountryCodePicker

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_kingspay_country_picker, this, true)
        editText = findViewById<TextInputEditText>(IdResources.kingspay_country_picker_edit_text)
        countryPicker = findViewById(IdResources.kingspay_country_picker_code_picker)

        // The typed array is read here and recycled only after every attribute is applied.
        val attributes = context.theme.obtainStyledAttributes(attrs, StyleableIds.KingsPayCountryPicker, 0, 0)
        val hint = attributes.getString(R.styleable.KingsPayCountryPicker_android_hint)
        val showPhoneCode = attributes.getBoolean(R.styleable.KingsPayCountryPicker_showPhoneCode, false)
        val countryPickerLabel: TextView = findViewById(IdResources.kingspay_country_picker_label)
        countryPickerLabel.text = hint
        // Both click and focus-gain open the dialog, so reaching the field by keyboard navigation
        // also opens it.
        editText.setOnClickListener {
            refreshCountry()
        }
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                refreshCountry()
            }
        }
        countryPicker.showFlag(showPhoneCode)
        countryPicker.showNameCode(!showPhoneCode)
        countryPicker.setShowPhoneCode(showPhoneCode)
        // Flag size is converted from 10dp to pixels for the current display.
        countryPicker.setFlagSize(dpToPx(10))
        countryPicker.setCcpDialogShowPhoneCode(showPhoneCode)

        countryPicker.setCurrentTextGravity(if (showPhoneCode) CountryCodePicker.TextGravity.CENTER else CountryCodePicker.TextGravity.LEFT)
        countryPicker.textView_selectedCountry.apply {
            setTextAppearance(context, R.style.KingsPayInput_EditText_TextAppearance)
            setPadding(0, 0, 0, 0)

        }
        attributes.recycle()
    }

    /**
     * Rebuilt on each read, so it always reflects the picker's current selection.
     */
    private val countryData: CountryData
        get() {
            val countryName = countryPicker.selectedCountryName
            val countryNameCode = countryPicker.selectedCountryNameCode
            // A country code that does not parse as an integer becomes 0.
            val countryCode = countryPicker.selectedCountryCode.toIntOrNull() ?: 0
            return CountryData(countryName, countryNameCode, countryCode)
        }

    /**
     * Each subscription installs its own listener. The picker holds only one listener, so a newer
     * subscription replaces an older one, and cancelling any subscription clears whichever
     * listener is installed. BUFFER keeps every selection when the subscriber is slow.
     */
    fun countryChanges(): Flowable<CountryData> {
        return Flowable.create<CountryData>({ emitter ->
            countryPicker.setOnCountryChangeListener {
                emitter.onNext(countryData)
            }
            emitter.setCancellable {
                countryPicker.setOnCountryChangeListener(null)
            }
            // Emits the current selection at once, so a subscriber gets a value before the user
            // changes anything.
            emitter.onNext(countryData)
        }, BackpressureStrategy.BUFFER)
    }

    fun setCountryForNameCode(nameCode: String) {
        countryPicker.setCountryForNameCode(nameCode)
    }

    private fun refreshCountry() {
        // Passes the current name code so the dialog opens on the selected country.
        countryPicker.launchCountrySelectionDialog(countryPicker.selectedCountryNameCode)
    }
}
