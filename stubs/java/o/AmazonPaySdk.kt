// Stand-in for the Amazon Pay client SDK (not served), under the names its callers in o use (o.AmazonPayCharge,
// o.CenteredConnectionImpl). Its pages open in a custom tab for a result, and the customer's answer comes back as
// that result: the sign-in page (authorizationIntent, with the PKCE challenge) answers the redirect URI with the
// authorization code, which is the challenge itself (the backend checks it against the verifier); the charge page
// (chargeIntent) answers the payment's "status" (SUCCESS when paid). A failing page answers its error's type
// (APayError.APAY_ERROR); leaving a page answers RESULT_CANCELED.
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import org.json.JSONObject

class AmazonPayRequestContext(val context: Context, val merchantId: String, val customTabsIntent: CustomTabsIntent)

object AmazonPayRequests {
    fun requestContext(context: Context, merchantId: String, customTabsIntent: CustomTabsIntent) =
        AmazonPayRequestContext(context, merchantId, customTabsIntent)
}

object AmazonPayIntents {
    const val PAGES = "https://pay.amazon.example"

    fun chargeIntent(requestContext: AmazonPayRequestContext, chargeUrl: String): Intent =
        Intent(requestContext.customTabsIntent.intent).setData(Uri.parse(chargeUrl))

    /** The sign-in page for the merchant's customer; its redirect goes back to this app. */
    fun authorizationIntent(requestContext: AmazonPayRequestContext, pkceChallenge: Bundle): Intent =
        Intent(requestContext.customTabsIntent.intent).setData(Uri.parse("$PAGES/authorize").buildUpon()
            .appendQueryParameter("merchant_id", requestContext.merchantId)
            .appendQueryParameter("code_challenge", pkceChallenge.getString("code_challenge"))
            .appendQueryParameter("code_challenge_method", pkceChallenge.getString("code_challenge_method"))
            .appendQueryParameter("redirect_uri", "amzn://" + requestContext.context.packageName).build())
}

/** A sign-in's answer: the code and the redirect URI it came to. */
class AmazonPayAuthorization(val authCode: String, val redirectUri: String)

object ApayIntentResults {
    /** The charge page's answer as the backend verifies it: the result code and the answer's extras. */
    fun asApayIntentResult(resultCode: Int, data: Intent?): JSONObject {
        val extras = JSONObject()
        data?.extras?.let { bundle -> bundle.keySet().forEach { extras.put(it, bundle.get(it)?.toString()) } }
        return JSONObject().put("resultCodeString", if (resultCode == Activity.RESULT_OK) "RESULT_OK" else resultCode.toString())
            .put("responseData", extras)
    }

    fun asAuthorization(data: Intent?): AmazonPayAuthorization? {
        val redirect = data?.data ?: return null
        val code = redirect.getQueryParameter("code") ?: return null
        return AmazonPayAuthorization(code, redirect.buildUpon().clearQuery().build().toString())
    }
}
