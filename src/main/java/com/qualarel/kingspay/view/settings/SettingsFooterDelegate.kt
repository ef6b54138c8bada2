/*
 * Renders the settings footer for EmptyItem: a disclaimer sentence with a tappable, colored
 * fragment that opens a fixed document link, followed by the installed app version. All strings,
 * colors, package info and the link launch use the Context given to the delegate's constructor
 * rather than the view's own context. onBind rebuilds both texts on every bind.
 */
package com.qualarel.kingspay.view.settings

import android.content.Context
import android.content.pm.PackageManager
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qualarel.kingspay.tools.extensions.setGone
import com.qualarel.kingspay.util.TextSpans
import com.qualarel.kingspay.util.helper.UrlLauncher
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.qualarel.kingspay.view.settings.SettingsItem.EmptyItem
import com.kingschat.kingspay.R

class SettingsFooterDelegate(private val context: Context) : com.jacekmarchwicki.universaladapter.ViewHolderManager {
    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): FooterViewHolder {
        val view = inflater.inflate(R.layout.item_settings_footer, parent, false)
        return FooterViewHolder(view)
    }

    override fun matches(baseAdapterItem: com.jacekmarchwicki.universaladapter.BaseAdapterItem): Boolean {
        return baseAdapterItem is EmptyItem
    }

    inner class FooterViewHolder(view: View) : BaseItemViewHolder<EmptyItem>(view) {
        /**
         * The clickable fragment is first inserted into the disclaimer format string. TextSpans
         * then locates that same fragment in the result to color it and attach the click handler.
         * Both steps read the same resource, so the span matches the inserted text.
         */
        private fun renderDisclaimer() {
            val partialString = context.getString(R.string.settings_footer_disclaimer_clickable)
            val disclaimerString = context.getString(
                    R.string.settings_footer_disclaimer,
                    partialString)
            val disclaimerClickable = context.getString(R.string.settings_footer_disclaimer_clickable)
            val disclaimer = TextSpans.createColoredClickableText(
                    disclaimerString,
                    disclaimerClickable,
                    ContextCompat.getColor(context, R.color.primary_color),
                    object : TextSpans.OnClickListener {
                        override fun onClick() {
                            UrlLauncher.launchUrl(context, DISCLAIMER_URL)
                        }
                    })
            val disclaimerItem = itemView.findViewById<TextView>(R.id.item_settings_footer_disclaimer)
            // Without LinkMovementMethod, a clickable span in a TextView does not receive taps,
            // and the colored fragment would not open the link.
            disclaimerItem.movementMethod = LinkMovementMethod.getInstance()
            disclaimerItem.text = disclaimer
        }

        override fun onBind(item: EmptyItem) {
            renderDisclaimer()
            try {
                // Reads versionName for this app's own package. If the lookup throws
                // NameNotFoundException, the version label is hidden instead of being left blank.
                val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                itemView.findViewById<TextView>(R.id.item_settings_footer_version)
                        .text = context.getString(R.string.settings_footer_app_version, versionName)
            } catch (e: PackageManager.NameNotFoundException) {
                itemView.findViewById<TextView>(R.id.item_settings_footer_version).setGone()
            }

        }
    }

    companion object {
        /**
         * Target opened by UrlLauncher when the disclaimer fragment is tapped.
         */
        private const val DISCLAIMER_URL = "https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID"
    }
}
