/*
 * Wraps a context and URL in an RxJava Consumer that opens the URL through UrlLauncher on any
 * emitted value; both must be non-null by then or accept throws.
 */
package com.qualarel.kingspay.util.spinner

import android.content.Context
import com.qualarel.kingspay.util.helper.UrlLauncher
import io.reactivex.functions.Consumer

object ConsumerFactory {
    fun createConsumer(context: Context?, url: String?): Consumer<Any> = ContextConsumer(context, url)

    private class ContextConsumer(private val context: Context?, private val url: String?) : Consumer<Any> {
        override fun accept(t: Any?) {
            UrlLauncher.launchUrl(context!!, url!!)
        }
    }
}
