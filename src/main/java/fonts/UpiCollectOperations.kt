package fonts

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.graphql.type.CustomerInfo
import com.apollographql.apollo.api.Input
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import o.PaymentApiProvider

/**
 * UPI collect by VPA: creates the collect order for the VPA and hands the listener the page of the order, which
 * waits for the payment in the payer's UPI app; release drops a pending order call.
 */
class UpiCollectOperations(private val listener: ResponseListener<String>) {
    private val calls = CompositeDisposable()

    fun collect(base64Request: String, checksum: String, vpa: String) {
        val authModel = base64Request.asAuthModel()
        val customer = CustomerInfo(authModel.customer.id, Input.optional(authModel.customer.phone),
            Input.optional(authModel.customer.email), Input.optional(authModel.customer.meta), vpa)
        listener.onEvent(Response.Loading)
        calls.add(
            PaymentApiProvider.get().createUpiCollectOrder(authModel.accountKey, authModel.merchantKey, customer,
                authModel.postPaymentUrl?.success ?: "", authModel.postPaymentUrl?.failure ?: "",
                authModel.orderNumber ?: "", authModel.amount, checksum, base64Request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listener.onEvent(Response.Complete(it.createUPICollectOrder.redirectURL ?: "")) },
                    { listener.onEvent(Response.Error(it)) })
        )
    }

    fun release() = calls.clear()
}
