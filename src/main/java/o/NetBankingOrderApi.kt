package o

import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.CreateNetbankingOrderMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
import io.reactivex.Observable

/** Creates the net banking order of a bank for the request: the server answers the bank page's address. */
object NetBankingOrderApi {
    @JvmStatic
    fun createOrder(base64Request: String, checksum: String, bankCode: String): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder?> {
        val model = base64Request.asAuthModel()
        return PaymentApiProvider.get().createNetbankingOrder(
            Customer(model.customer.id, Input.fromNullable(model.customer.phone), Input.fromNullable(model.customer.email),
                Input.fromNullable(model.customer.meta)),
            model.orderNumber.orEmpty(), bankCode, model.amount, checksum, base64Request,
            PaymentCallbackInput(Input.optional(model.postPaymentUrl?.failure), Input.optional(model.postPaymentUrl?.success)),
            model.accountKey, model.merchantKey
        )
    }
}
