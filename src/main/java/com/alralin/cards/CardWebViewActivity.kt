/*
 * Runs a card payment inside a web view. startPayment asks CardGateway for an order and loads the
 * URL that order yields. It pays either with a saved card's token and CVV, or with a new card that
 * it also saves. The two intent builders put the extras that startPayment reads back, and whether
 * "card_token" is present decides which path runs. The loaded page ends the flow by calling
 * JSInterface.onPaymentComplete, and the pending order is disposed in onDestroy.
 */
package com.alralin.cards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.upi.UpiWebViewActivity
import com.alralin.webview.BaseWebViewActivity
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import o.CardGateway

/**
 * The card payment page (the bank's 3DS page): it pays with a new card (saving it) or with a saved card's token and
 * loads the page the order returns; the page reports the payment through JSInterface.onPaymentComplete.
 */
class CardWebViewActivity : BaseWebViewActivity() {

    companion object {
        /** A new card: pays and saves it. */
        @JvmStatic
        fun createIntent(activity: Activity, base64Request: String, checksum: String, cardIssuer: String?, cardBrand: String?,
                         cardType: String?, cardDetails: CardDetails, consentType: ConsentType): Intent =
            Intent(activity, CardWebViewActivity::class.java)
                .putExtras(activity, base64Request, checksum, cardIssuer, cardBrand, cardType, consentType)
                .putExtra("card_details", Gson().toJson(cardDetails))

        /** A saved card: pays with its token and the CVV. */
        @JvmStatic
        fun createSavedCardIntent(activity: Activity, base64Request: String, checksum: String, cardIssuer: String?, cardBrand: String?,
                                  cardType: String?, cardToken: String, cvv: String, consentType: ConsentType): Intent =
            Intent(activity, CardWebViewActivity::class.java)
                .putExtras(activity, base64Request, checksum, cardIssuer, cardBrand, cardType, consentType)
                .putExtra("card_token", cardToken)
                .putExtra("cvv", cvv)

        /**
         * Both intents share these extras; the consent type goes in as its enum name so that
         * startPayment can turn it back with valueOf.
         */
        private fun Intent.putExtras(activity: Activity, base64Request: String, checksum: String, cardIssuer: String?,
                                     cardBrand: String?, cardType: String?, consentType: ConsentType): Intent =
            putExtra("base64_request", base64Request).putExtra("checksum", checksum).putExtra("card_issuer", cardIssuer)
                .putExtra("card_brand", cardBrand).putExtra("card_type", cardType).putExtra("consent_type", consentType.name)
    }

    /**
     * These are lazy because the intent is only available once the activity exists; a missing
     * extra reads as an empty string.
     */
    private val base64Request by lazy { intent.getStringExtra("base64_request") ?: "" }
    private val checksum by lazy { intent.getStringExtra("checksum") ?: "" }
    private var order: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The interface is registered before startPayment, so it is in place before any page
        // loads.
        webView.addJavascriptInterface(PaymentJsInterface(), "JSInterface")
        startPayment()
    }

    private fun startPayment() {
        // A missing extra falls back to NONE, while a name that ConsentType doesn't define makes
        // valueOf throw.
        val consentType = ConsentType.valueOf(intent.getStringExtra("consent_type") ?: ConsentType.NONE.name)
        val cardToken = intent.getStringExtra("card_token")
        val url = if (cardToken != null) {
            // A missing CVV is sent as an empty string; a null order from the gateway throws
            // inside map, and RxJava passes that to the error branch below.
            CardGateway.payWithCard(base64Request, checksum, intent.getStringExtra("cvv") ?: "", cardToken, consentType).map { it!!.url }
        } else {
            val cardDetails = Gson().fromJson(intent.getStringExtra("card_details"), CardDetails::class.java)
            CardGateway.payAndSaveCard(base64Request, checksum, cardDetails, consentType).map { it!!.url }
        }
        showProgress()
        // The call runs on the io scheduler and its result comes back on the main thread, where
        // the web view may be touched.
        order = url.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            hideProgress()
            // TextUtils.isEmpty treats null and "" alike, so an order without a URL finishes with
            // FE000.
            if (!TextUtils.isEmpty(it)) {
                webView.loadUrl(it)
            } else {
                finishWithErrorResult(ErrorResult.unknown())
            }
        }, {
            hideProgress()
            finishWithErrorResult(it)
        })
    }

    override fun isToolbarVisible(): Boolean = true

    override fun createWebChromeClient(): WebChromeClient? = null

    override fun createWebViewClient(): WebViewClient = UpiWebViewActivity.UpiWebViewClient()

    override fun pageTitle(): String = "Card"

    /**
     * Back asks through the exit dialog rather than closing the payment page at once.
     */
    override fun onBackPressed() {
        exitDialog().show()
    }

    override fun onDestroy() {
        // Disposing keeps a late order result from loading into, or finishing, a destroyed
        // activity.
        order?.dispose()
        super.onDestroy()
    }

    inner class PaymentJsInterface {
        @JavascriptInterface
        fun onPaymentComplete(paymentResultJsonStr: String?) {
            // Malformed JSON from the page is caught, so both it and a null argument finish with
            // FE000 instead of crashing.
            try {
                if (paymentResultJsonStr != null) {
                    finishWithCompleteResult(Gson().fromJson(paymentResultJsonStr, PaymentResult::class.java))
                } else {
                    finishWithErrorResult(ErrorResult.unknown())
                }
            } catch (e: Exception) {
                finishWithErrorResult(ErrorResult.unknown())
            }
        }
    }
}
