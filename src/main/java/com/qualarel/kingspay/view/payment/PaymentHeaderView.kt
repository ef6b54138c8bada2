/*
 * A LinearLayout that inflates the payment header layout into itself and exposes its avatar,
 * title, subtitle and description views. Optional styled attributes resize the avatar and set the
 * three text sizes, all applied once in the constructor. The views are stored in fields only after
 * those overrides are done.
 */
package com.qualarel.kingspay.view.payment

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.StyleableIds
import com.kingschat.kingspay.R

class PaymentHeaderView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0,
                                                  defStyleRes: Int = 0): LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

     val avatar: ImageView
     val title: TextView
     val subtitle: TextView
     val description: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_payment_header, this, true)

        // Optional size overrides; a missing or non-positive value keeps the layout's default
        val typeArray = context.theme.obtainStyledAttributes(attrs, StyleableIds.PaymentHeaderView, 0, 0)
        // -1 marks an attribute that was not set. getDimensionPixelSize converts dp or sp to whole
        // pixels, so 48dp at density 2.0 gives 96.
        val avatarSize = typeArray.getDimensionPixelSize(R.styleable.PaymentHeaderView_avatarSize, -1)
        val titleSize = typeArray.getDimensionPixelSize(R.styleable.PaymentHeaderView_titleSize, -1)
        val subtitleSize = typeArray.getDimensionPixelSize(R.styleable.PaymentHeaderView_subtitleSize, -1)
        val descriptionSize = typeArray.getDimensionPixelSize(R.styleable.PaymentHeaderView_descriptionSize, -1)

        if (avatarSize > 0) {
            val avatarView = findViewById<ImageView>(IdResources.payment_activity_header_info_avatar)
            val layoutParams = avatarView.layoutParams
            layoutParams.width = avatarSize
            layoutParams.height = avatarSize
            // The params object was changed in place, so a new layout pass is needed for the
            // avatar to take the new size.
            requestLayout()
        }

        if (titleSize > 0) {
            val titleView = findViewById<TextView>(IdResources.payment_activity_header_info_title)
            // The unit is PX because the value is already converted to pixels; passing it as sp
            // would scale it a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
        }

        if (subtitleSize > 0) {
            val subtitleView = findViewById<TextView>(IdResources.payment_activity_header_info_subtitle)
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleSize.toFloat())
        }

        if (descriptionSize > 0) {
            val descriptionView = findViewById<TextView>(IdResources.payment_activity_header_info_description)
            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionSize.toFloat())
        }

        // Recycled only after all four reads, since the array can't be read afterwards.
        typeArray.recycle()

        // Found by the same ids as above, so these fields point to the views that already carry
        // the size overrides.
        avatar = findViewById(IdResources.payment_activity_header_info_avatar)
        title = findViewById(IdResources.payment_activity_header_info_title)
        subtitle = findViewById(IdResources.payment_activity_header_info_subtitle)
        description = findViewById(IdResources.payment_activity_header_info_description)
    }
}
