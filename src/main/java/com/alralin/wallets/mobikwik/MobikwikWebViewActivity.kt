/*
 * Shows a payment page in a WebView and finishes with the result the page reports through
 * JavaScript. The flow is the same as for other payment pages: newIntent stores the URL, onCreate
 * registers "JSInterface" and loads the page, and onPaymentComplete ends the activity with a
 * parsed PaymentResult or ErrorResult.unknown(). Here, no URL is intercepted, and progress appears
 * as a PaymentProcessingDialogFragment that showProgress and hideProgress add and remove under the
 * tag "PPDF". ProgressChromeClient drives both methods, so the dialog stays up until loading
 * reaches 100.
 */
package com.alralin.wallets.mobikwik

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentProcessingDialogFragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson

internal class MobikwikWebViewActivity : BaseWebViewActivity() {

    /**
     * Read lazily from the launching intent; the key must match the one newIntent writes.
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
            // Registered before loadUrl so page script can reach window.JSInterface from the first
            // page.
            addJavascriptInterface(PaymentJsInterface(), "JSInterface")
            loadUrl(chargeUrl)
        }
    }

    /**
     * onProgressChanged fires many times per load (for example 10, 40, 70), so the tag lookup
     * keeps repeated calls from stacking dialogs.
     */
    override fun showProgress() {
        try {
            if (findPaymentDialog() == null &&
                !isFinishing && !isDestroyed
            ) {
                // commitAllowingStateLoss lets the add go through after onSaveInstanceState
                // instead of throwing IllegalStateException; any other exception is swallowed so a
                // progress callback cannot crash the page.
                supportFragmentManager.beginTransaction()
                    .add(PaymentProcessingDialogFragment(), "PPDF")
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
        }
    }

    override fun hideProgress() {
        try {
            // Stops early while the fragment manager or the activity is being torn down, when
            // running transactions is not allowed.
            if (supportFragmentManager.isDestroyed || isFinishing || isDestroyed) return
            // Flushes a dialog add that was committed but has not run yet, for example when
            // progress 80 is quickly followed by 100, so the lookup below can find it.
            supportFragmentManager.executePendingTransactions()
            val dialog =
                findPaymentDialog() as PaymentProcessingDialogFragment?
            if (dialog != null) {
                // Dismissing with state loss allowed avoids a crash when this runs after the
                // activity's state has been saved.
                dialog.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The "PPDF" tag is the one showProgress uses to add the dialog, which is how both methods
     * find the same instance.
     */
    private fun findPaymentDialog(): Fragment? {
        return supportFragmentManager.findFragmentByTag("PPDF")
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
        /**
         * Returning false for every URL leaves all navigation inside this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // message text is built but not written anywhere
            "Loading URL: " + url
            return false
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // message text is built but not written anywhere
            "onReceivedSslError: " + error
            // cancel() stops the load rather than proceeding past the certificate error.
            handler.cancel()
        }
    }

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // These calls go to the dialog-based overrides above: 100 dismisses the dialog, and
            // any lower value adds it if it is not already showing.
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
         * Without this annotation the method is not exposed to JavaScript; WebView calls it on a
         * background thread.
         */
        @JavascriptInterface
        fun onPaymentComplete(paymentResultJson: String?) {
            // message text is built but not written anywhere
            "PaymentResult is " + paymentResultJson
            // If Gson throws on malformed JSON, the catch turns it into ErrorResult.unknown(), so
            // each call ends in one of the two finish paths.
            try {
                if (paymentResultJson != null) {
                    val result =
                        Gson().fromJson(paymentResultJson, PaymentResult::class.java)
                    this@MobikwikWebViewActivity.finishWithCompleteResult(result)
                } else this@MobikwikWebViewActivity.finishWithErrorResult(
                    ErrorResult.unknown()
                )
            } catch (e: Exception) {
                this@MobikwikWebViewActivity.finishWithErrorResult(ErrorResult.unknown())
            }
        }
    }
    // endregion

    companion object {
        /**
         * Stores the URL under the "url" key that chargeUrl reads.
         */
        fun newIntent(context: Context, chargeUrl: String): Intent {
            return Intent(context, MobikwikWebViewActivity::class.java).apply {
                putExtra("url", chargeUrl)
            }
        }
    }
}
