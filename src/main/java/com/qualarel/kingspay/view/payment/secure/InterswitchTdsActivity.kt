/*
 * Runs a secure-check web step for a payment and returns its transaction id to the caller.
 * createIntent packs the request data and transaction id into the launch intent, and onCreate
 * reads them back. onCreate then builds an HTML form that posts TermUrl, MD and PaReq to the
 * request's ascUrl. The page submits itself on load, and the activity ends with RESULT_OK once a
 * loaded page's URL contains the term URL.
 */
package com.qualarel.kingspay.view.payment.secure

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.helpers.TdsRequestData
import com.qualarel.kingspay.model.InterswitchTdsSecureData
import com.kingschat.kingspay.R

class InterswitchTdsActivity : AppCompatActivity() {
    companion object {
        /**
         * The returned intent carries both extras that onCreate and loadPaymentHtml read, so
         * launch this activity only through it.
         */
        fun createIntent(context: Context, requestData: TdsRequestData): Intent {
            return Intent(context, InterswitchTdsActivity::class.java)
                    .also {
                        val extras = Bundle()
                        // The request data goes into a separate Bundle that is merged into the
                        // intent, and onCreate reads it back with getSerializable under the same
                        // key.
                        extras.putSerializable(Companion.extra_request_data, requestData.data)
                        it.putExtra(Companion.extra_transaction_id, requestData.transactionId)
                        it.putExtras(extras)
                    }
        }

        const val extra_request_data = "extra_request_data"
        /**
         * The same key is used for the launch extra and for the result intent, so the caller reads
         * the id back with this constant.
         */
        const val extra_transaction_id = "result_transaction_id"
    }

    private lateinit var webView: WebView

    private fun loadPaymentHtml(data: String, termUrl: String) {
        // Read once before loading, then captured by the WebViewClient below and echoed in the
        // result.
        val transactionId = intent.extras?.getString(Companion.extra_transaction_id)
        with(webView.settings) {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportZoom(true)
            // File access stays off; JavaScript must be on for the form's onload submit to run.
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The secure flow is done once the page returns to the term URL
                if(url != null && url.contains(termUrl)) {
                    val intent = Intent()
                            .putExtra(Companion.extra_transaction_id, transactionId)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        // Each finished page, including redirects after the post, goes through onPageFinished
        // above, until one matches the term URL.
        webView.loadData(data, "text/html", "UTF-8")
    }

    // Escapes a value before it is placed inside an HTML attribute
    private fun escapeHtml(value: Any?): String = TextUtils.htmlEncode(value.toString())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_webview)
        val webView: WebView = findViewById(IdResources.activity_payment_webview_webview)
        this.webView = webView

        val toolbar: Toolbar = findViewById(IdResources.activity_payment_webview_toolbar)
        // Leaving through the toolbar finishes without calling setResult, so the caller gets
        // Android's default canceled result.
        toolbar.setNavigationOnClickListener { finish() }

        // The cast to a non-null type throws if the extra is missing or holds some other type.
        val requestData = intent.extras?.getSerializable(extra_request_data) as InterswitchTdsSecureData
        // Each value is HTML-encoded before it is placed between attribute quotes, so a quote
        // inside it cannot end the attribute. A null termUrl is passed on as an empty match
        // string.
        loadPaymentHtml(
                "<body onload='form1.submit()'>\n" +
                "    <form id=\"form1\" action=\"" + escapeHtml(requestData.ascUrl) + "\" method=\"post\">\n" +
                "        <input name=\"TermUrl\" type=\"text\" value=\"" + escapeHtml(requestData.termUrl) + "\" />\n" +
                "        <input name=\"MD\" type=\"text\" value=\"" + escapeHtml(requestData.md) + "\" />\n" +
                "        <input name=\"PaReq\" type=\"text\" value=\"" + escapeHtml(requestData.paReq) + "\" />\n" +
                "    </form></body>",
                requestData.termUrl ?: ""
        )
    }
}
