package o

import android.content.Intent
import android.os.Bundle
import org.json.JSONObject
import payment.UpiResultParser

/**
 * The Paytm SDK's answers as the JSON the backend verifies: an activity result as a UPI app's result is read (its
 * result code and its intent's extras), the SDK callback's bundle as its extras.
 */
object PaytmResponseUtil {
    fun resultToJson(resultCode: Int, data: Intent?): JSONObject = UpiResultParser.parseResult(resultCode, data)

    fun bundleToJson(bundle: Bundle): JSONObject =
        JSONObject().apply { bundle.keySet().forEach { put(it, bundle.get(it)?.toString()) } }
}
