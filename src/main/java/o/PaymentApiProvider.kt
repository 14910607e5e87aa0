package o

import okhttp3.OkHttpClient

/** The payment backend client the UPI app payments use. */
object PaymentApiProvider {
    fun get(): PaymentService = PaymentGraphqlApi(OkHttpClient())
}
