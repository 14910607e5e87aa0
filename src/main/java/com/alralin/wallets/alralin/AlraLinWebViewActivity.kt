package com.alralin.wallets.alralin

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson

internal class AlraLinWebViewActivity : BaseWebViewActivity() {

    /**
     * Read lazily from the launching intent on first use; the key must match the one newIntent
     * writes.
     */
    private val chargeUrl by lazy { intent.extras?.getString("url") ?: "" }

    override fun pageTitle(): String {
        return getString(R.string.dpay_payment)
    }

    override fun createWebViewClient(): WebViewClient {
        return PaymentWebViewClient()
    }

    override fun createWebChromeClient(): WebChromeClient? {
        return ProgressChromeClient()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(webView) {
            // Registered before loadUrl so the object is already in place when the first page
            // runs; page script reaches it as window.JSInterface.
            addJavascriptInterface(PaymentJsInterface(), "JSInterface")
            loadUrl(chargeUrl)
        }
    }

    /**
     * Back shows the dialog from exitDialog() instead of closing the activity directly.
     */
    override fun onBackPressed() {
        exitDialog().show()
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    // region WebViewClients
    inner class PaymentWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.startsWith("upi://pay?")) {
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                })
                return true
            } else return false
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // cancel() stops the load rather than proceeding past the certificate error.
            handler.cancel()
        }
    }

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Only exactly 100 hides the indicator; every other value, such as 10 or 99, calls
            // showProgress again.
            if (newProgress == 100) {
                hideProgress()
            } else {
                showProgress()
            }
        }
    }
    // endregion

    // region WebViewJsInterface
    private inner class PaymentJsInterface {
        /**
         * Without this annotation the method is not exposed to JavaScript; WebView invokes it on a
         * background thread, not the main thread.
         */
        @JavascriptInterface
        fun onPaymentComplete(paymentResultJson: String?) {
            // A malformed JSON string makes Gson throw, which the catch turns into
            // ErrorResult.unknown(), so each call ends in one of the two finish paths.
            try {
                if (paymentResultJson != null) {
                    val result =
                        Gson().fromJson(paymentResultJson, PaymentResult::class.java)
                    this@AlraLinWebViewActivity.finishWithCompleteResult(result)
                } else this@AlraLinWebViewActivity.finishWithErrorResult(
                    ErrorResult.unknown()
                )
            } catch (e: Exception) {
                this@AlraLinWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
            }
        }
    }
    // endregion

    companion object {
        /**
         * Pairs with chargeUrl: the URL is stored under the same "url" key that the lazy property
         * reads.
         */
        fun newIntent(context: Context, chargeUrl: String): Intent {
            return Intent(context, AlraLinWebViewActivity::class.java).apply {
                putExtra("url", chargeUrl)
            }
        }
    }
}
