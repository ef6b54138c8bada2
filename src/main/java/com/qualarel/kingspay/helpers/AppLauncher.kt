/*
 * Opens the companion chat app, or a Play Store listing for it or for this app. openApp first
 * tries the installed package's launch intent and falls back to the store page. The store helper
 * tries the market: scheme first, then the web listing, and opens the web listing only if some
 * activity resolves it.
 */
package com.qualarel.kingspay.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.qualarel.kingspay.Config

object AppLauncher {

    private fun getAppPackageName(): String {
        // Config.ENABLED picks the release package; otherwise the staging package is launched.
        return if (Config.ENABLED) "com.joinkingschat.android" else "com.joinkingschat.android.staging"
    }

    private fun Context.openMarketPage(packageName: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
            // Without this check startActivity would throw again when nothing can handle the web
            // URL; in that case nothing opens.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    fun openApp(context: Context) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(getAppPackageName())
        // started is false when the package is not installed (the launch intent is null) or its
        // activity cannot be started.
        val started = launchIntent?.let {
            try {
                context.startActivity(it)
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        } ?: false

        if (!started) {
            // The fallback always targets the release package, even when getAppPackageName picked
            // the staging one.
            context.openMarketPage("com.joinkingschat.android")
        }
    }

    fun openKingsPayStore(context: Context) {
        context.openMarketPage("com.kingschat.kingspay")
    }
}
