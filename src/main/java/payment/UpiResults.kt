package payment

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.alralin.commons.PaymentResult
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.apollographql.apollo.api.Input
import org.json.JSONObject

/** A customer field of an order request: left out of the request when the value is missing. */
object FieldCodec {
    fun encode(value: String?): Input<String> = Input.optional(value)
}

/**
 * What a UPI app answered: "resultCodeString" names the activity result code, "responseData" holds the
 * extras of the result intent (the app's "response" text among them), empty without an intent.
 */
object UpiResultParser {
    fun parseResult(resultCode: Int, intent: Intent?): JSONObject {
        val responseData = JSONObject()
        intent?.extras?.let { extras -> extras.keySet().forEach { responseData.put(it, extras.get(it)?.toString()) } }
        val resultCodeString = when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        }
        return JSONObject().put("resultCodeString", resultCodeString).put("responseData", responseData)
    }
}

/** The steps of a payment transaction (order, app result, verification), written to the log. */
object TransactionLogger {
    private const val TAG = "TransactionLogger"

    fun log(base64Request: String, transactionRefNumber: String?, instrument: String, resultCode: String, responseData: String) {
        Log.i(TAG, "$instrument result $resultCode for $transactionRefNumber: $responseData")
    }

    fun logOrder(base64Request: String, transactionRefNumber: String?, instrument: String, status: String) {
        Log.i(TAG, "$instrument order $status: $transactionRefNumber")
    }

    fun logVerification(base64Request: String, instrument: String, status: String, paymentStatus: String?) {
        Log.i(TAG, "$instrument verification $status: $paymentStatus")
    }
}

/** The server's payment result as the SDK reports it. */
fun VerifyAndUpdateTxnMutation.PaymentResult.map(): PaymentResult =
    PaymentResult(status, statusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency)
