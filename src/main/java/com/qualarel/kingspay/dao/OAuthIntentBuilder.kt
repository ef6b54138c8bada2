/*
 * Checks whether a given package is on the device and builds the intent that asks that package for
 * OAuth with this client id and scopes. Callers can pass the built intent to canResolveIntent
 * before starting it.
 */
package com.qualarel.kingspay.dao

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class OAuthIntentBuilder(
        private val context: Context,
        private val packageName: String,
        private val applicationClientId: String,
        private val applicationScopes: List<String>
) {
    /**
     * getApplicationInfo throws NameNotFoundException for an absent package, so the exception is
     * the false case; flags 0 request no extra data.
     */
    fun isPackageInstalled(): Boolean {
        return try {
            context.packageManager.getApplicationInfo(packageName, 0)

            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * True when at least one activity matches the intent.
     */
    fun canResolveIntent(intent: Intent): Boolean {
        val resolveInfo = context.packageManager.queryIntentActivities(intent, 0)

        return resolveInfo.isNotEmpty()
    }

    /**
     * The action is the package name plus .OAUTH, so package a.b gives action a.b.OAUTH. Scopes
     * are copied into an ArrayList because putStringArrayListExtra requires one.
     */
    fun createOAuthIntent(): Intent {
        return Intent(packageName + ".OAUTH")
                .addCategory(Intent.CATEGORY_DEFAULT)
                .putStringArrayListExtra("scopes", ArrayList<String>(applicationScopes))
                .putExtra("clientId", applicationClientId)
    }
}
