/*
 * Shows an external payment page in a WebView and reports success back to the caller. createIntent
 * puts the UnifiedPaymentsData into the extras; onCreate reads it back, sets up the WebView with a
 * client that watches for the redirect URL, and then loads the payment URL. When a loaded page's
 * URL starts with the redirect URL, the activity returns RESULT_OK with the transaction id.
 * Leaving through the toolbar finishes with no result set, so the caller gets RESULT_CANCELED.
 */
package com.qualarel.kingspay.view.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.helpers.UnifiedPaymentsData
import com.kingschat.kingspay.R

class UnifiedPaymentActivity: AppCompatActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_payment_webview)

        webView = findViewById(IdResources.activity_payment_webview_webview)

        findViewById<Toolbar>(IdResources.activity_payment_webview_toolbar)
                .setNavigationOnClickListener {
                    finish()
                }

        // The !! and the cast mean the activity must be started through createIntent; without that
        // extra it crashes here.
        val data = intent.extras!!.getSerializable(EXTRA_PAYMENT_DATA) as UnifiedPaymentsData

        findViewById<Toolbar>(IdResources.activity_payment_webview_toolbar).setTitle(getString(R.string.unified_payments))

        // An empty redirect URL turns off the success check, because onPageFinished only acts on a
        // non-empty one.
        val redirectUrl: String = data.redirectUrl ?: ""
        val transactionId: String = data.transaction?.transactionId ?: ""

        // The settings and client are set up before loadUrl, so the first page already has
        // JavaScript and the redirect watcher.
        loadPaymentPage(redirectUrl, transactionId)

        webView.loadUrl(data.paymentUrl)
    }

    private fun loadPaymentPage(redirectUrl: String, transactionId: String) {
        val webSettings: WebSettings = webView.getSettings()
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setSupportZoom(true)
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false

        webView.webChromeClient = WebChromeClient()
        // Once the redirect URL is reached, the payment is done and the transaction id is returned
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // It matches on the prefix, so a redirect URL R also matches R?status=ok. A null
                // url never matches.
                if(redirectUrl.isNotEmpty() && url?.startsWith(redirectUrl) == true){
                    val intent = Intent()
                            .putExtra("result_transaction_id", transactionId)

                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    companion object {
        /**
         * The key under which createIntent stores the serialized request and onCreate reads it.
         */
        private val EXTRA_PAYMENT_DATA = "extra_payment_data"

        fun createIntent(context: Context, requestData: UnifiedPaymentsData) = Intent(context, UnifiedPaymentActivity::class.java).apply {
            val bundle = Bundle()

            bundle.putSerializable(EXTRA_PAYMENT_DATA, requestData)

            putExtras(bundle)
        }
    }
}
