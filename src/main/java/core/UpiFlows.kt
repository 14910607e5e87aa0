package core

import android.app.Activity
import android.content.Intent
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiApp
import o.GPayUpiPayment
import o.PhonePeUpiHandler
import payment.PaymentFlow
import payment.UpiIntentPaymentHandler
import java.util.ArrayList

/** The UPI screen's Google Pay flow: the Google Pay payment, its app's answer, its pending calls dropped on release. */
class GPayFlow(listener: ResponseListener<PaymentResult>) : PaymentFlow {
    private val payment = GPayUpiPayment(listener)

    fun start(activity: Activity, base64Request: String, checksum: String, requestCode: Int) =
        payment.pay(activity, base64Request, checksum, requestCode, ArrayList())

    override fun onActivityResult(base64Request: String, requestCode: Int, intent: Intent?) =
        payment.onResult(base64Request, requestCode, intent)

    override fun release() = payment.refresh()
}

/** The UPI screen's PhonePe flow, with the offer tags of the order. */
class PhonePeFlow(listener: ResponseListener<PaymentResult>) : PaymentFlow {
    private val handler = PhonePeUpiHandler(listener)

    fun start(activity: Activity, base64Request: String, checksum: String, requestCode: Int, offerTags: List<String>?) =
        handler.start(activity, base64Request, checksum, requestCode, ArrayList(offerTags.orEmpty()))

    override fun onActivityResult(base64Request: String, requestCode: Int, intent: Intent?) =
        handler.onActivityResult(base64Request, requestCode, intent)

    override fun release() = handler.dispose()
}

/** The UPI screen's pay-by-intent flow with the chosen UPI app. */
class UpiIntentFlow(listener: ResponseListener<PaymentResult>) : PaymentFlow {
    private val handler = UpiIntentPaymentHandler(listener)

    fun start(activity: Activity, base64Request: String, checksum: String, upiApp: UpiApp, requestCode: Int) =
        handler.startPayment(activity, base64Request, checksum, upiApp, requestCode)

    override fun onActivityResult(base64Request: String, requestCode: Int, intent: Intent?) =
        handler.onActivityResult(base64Request, requestCode, intent)

    override fun release() = handler.onDispose()
}
