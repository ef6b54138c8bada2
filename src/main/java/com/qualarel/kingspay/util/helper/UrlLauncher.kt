package com.qualarel.kingspay.util.helper

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens url in the app the system picks for it, usually the browser.
 */
fun launchUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

object UrlLauncher {
    fun launchUrl(context: Context, url: String) = com.qualarel.kingspay.util.helper.launchUrl(context, url)
}
