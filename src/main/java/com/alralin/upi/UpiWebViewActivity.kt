/*
 * Runs a UPI collect request inside a web view and returns its outcome to the caller. onCreate
 * registers a JavaScript bridge and asks UpiCollectOperations to collect, but only when a VPA
 * extra is present. The collect listener shows progress while loading, then loads the returned URL
 * into the web view or ends with an error. The loaded page reports back through onPaymentComplete,
 * which parses the JSON result, sends a status event and finishes with that result. The collect
 * operations object is created lazily and released in onDestroy.
 */
package com.alralin.upi

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson
import fonts.PaymentEvents
import fonts.UpiCollectOperations

class UpiWebViewActivity : BaseWebViewActivity() {

	companion object {

		/**
		 * Packs the three values under the same keys that the lazy fields below read back, so the
		 * keys must stay matched on both sides.
		 */
		fun newIntent(context: Context, base64Request: String, checksum: String, vpa: String): Intent {
			return Intent(context, UpiWebViewActivity::class.java).apply {
				putExtra("base64_request", base64Request)
				putExtra("checksum", checksum)
				putExtra("vpa", vpa)
			}
		}

	}

	/**
	 * A missing extra falls back to an empty string, so an absent VPA makes checkVpaAndStart
	 * finish without starting a collect.
	 */
	private val base64Request by lazy { intent.extras?.getString("base64_request") ?: "" }
	private val checksum by lazy { intent.extras?.getString("checksum") ?: "" }
	private val vpa by lazy { intent.extras?.getString("vpa") ?: "" }

	private val upiCollectOperations by lazy { UpiCollectOperations(UpiCollectListener(this)) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The bridge is registered before any page is loaded, so the page fetched from the collect
		// URL can call JSInterface.onPaymentComplete.
		webView.addJavascriptInterface(PaymentJsInterface(), "JSInterface")
		checkVpaAndStart()
	}

	private fun checkVpaAndStart() {
		if (!TextUtils.isEmpty(vpa)) {
			startCollect()
		} else {
			finish()
		}
	}

	override fun isToolbarVisible(): Boolean {
		return true
	}

	override fun createWebChromeClient(): WebChromeClient? {
		return null
	}

	override fun createWebViewClient(): WebViewClient? {
		return UpiWebViewClient()
	}

	override fun pageTitle(): String {
		return "UPI"
	}

	private fun startCollect() {
		upiCollectOperations.collect(base64Request, checksum, vpa)
	}

	private fun handlePaymentResult(paymentResult: PaymentResult) {
		// Only a status of 1 counts as success. For example, status 1 sends "success" and "true",
		// while 0 or a null status sends "failed" and "false".
		val status = paymentResult.status?.toInt()
		val result = status == 1
		PaymentEvents.sendUpiPaymentStatus(base64Request, "UPI_COLLECT", if (result) "success" else "failed", result.toString())
	}

	fun finishWithError(throwable: Throwable) {
		finishWithErrorResult(throwable)
	}

	/**
	 * Back presses show the exit dialog instead of finishing directly.
	 */
	override fun onBackPressed() {
		exitDialog().show()
	}

	override fun onDestroy() {
		// Because the field is lazy, this call creates the operations object even when
		// checkVpaAndStart finished early without a VPA.
		upiCollectOperations.release()
		super.onDestroy()
	}

	class UpiWebViewClient : WebViewClient() {

		override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
			// Returning false lets the web view load every navigation itself, including redirects
			// from the payment page.
			return false
		}

		override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
			// Refuse pages with certificate errors
			handler.cancel()
		}

	}

	inner class PaymentJsInterface {

		@JavascriptInterface
		fun onPaymentComplete(paymentResultJsonStr: String?) {
			// Any exception from parsing, handling or finishing is caught and turned into an
			// unknown error result, so malformed JSON from the page still ends the activity with a
			// result.
			try {
				if (paymentResultJsonStr != null) {
					val paymentResult = Gson().fromJson(paymentResultJsonStr, PaymentResult::class.java)
					// The status event is sent before finishing, so it goes out for every parsed
					// result.
					handlePaymentResult(paymentResult)
					finishWithCompleteResult(paymentResult)
				} else {
					finishWithErrorResult(ErrorResult.unknown())
				}
			} catch (e: Exception) {
				finishWithErrorResult(ErrorResult.unknown())
			}
		}

	}

	internal class UpiCollectListener(private val activity: UpiWebViewActivity) : ResponseListener<String> {

		override fun onEvent(response: Response<String>) {
			when (response) {
				is Response.Complete -> {
					activity.hideProgress()
					// A null or empty URL leaves nothing to show, so the activity ends with an
					// unknown error instead of loading a blank page.
					val url = response.data as String?
					if (!TextUtils.isEmpty(url)) {
						activity.webView.loadUrl(url!!)
					} else {
						activity.finishWithErrorResult(ErrorResult.unknown())
					}
				}

				is Response.Error -> {
					activity.hideProgress()
					activity.finishWithError(response.throwable)
				}

				Response.Loading -> activity.showProgress()
			}
		}

	}

}
