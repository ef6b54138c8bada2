/*
 * Loads an optional image URL into an ImageView with Picasso, resized to a square, center-cropped
 * and made circular. The same placeholder shows while loading and on error. It is chosen by
 * whether the image belongs to an institution.
 */
package com.qualarel.kingspay.helpers

import android.widget.ImageView

import com.qualarel.kingspay.util.image.CircleTransformation
import com.kingschat.kingspay.R
import com.squareup.picasso.Picasso
import org.funktionale.option.Option

object ImageLoader {

    fun loadImage(
        picasso: Picasso,
        imageView: ImageView,
        size: Int,
        urlOption: Option<String>,
        isInstitution: Boolean,
    ) {
        val placeholder = if (isInstitution) {
            R.drawable.ic_place_holder_institution
        } else {
            R.drawable.ic_place_holder
        }

        // An absent or empty url loads nothing, so only the placeholder is shown
        val url = if (!urlOption.isEmpty()) {
            urlOption.get().takeIf { it.isNotEmpty() }
        } else {
            null
        }

        picasso.load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .resizeDimen(size, size)
            .centerCrop()
            .transform(CircleTransformation())
            .into(imageView)
    }
}
