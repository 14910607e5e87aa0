package payment

import o.PaymentGraphqlApi
import okhttp3.OkHttpClient

/** The payment backend as the UPI intent flow calls it: creating the intent order and verifying its transaction. */
typealias OrderFrame = o.PaymentService

object OrderFrameFactory {
    fun create(): OrderFrame = PaymentGraphqlApi(OkHttpClient())
}
