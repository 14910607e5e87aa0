/*
 * Builds a netbanking order from a base64 request payload and sends it through the payment
 * repository. createOrder turns the payload into a model with asAuthModel, maps its customer and
 * callback URLs into GraphQL input types, and returns the repository's Observable of the created
 * order.
 */
package o

import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.CreateNetbankingOrderMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input as OptionalInput
import io.reactivex.Observable

object NetbankingOrder {

    /**
     * Resolved on first use, so PaymentApiProvider is not asked for a repository until an order is
     * created.
     */
    private val repository by lazy {
        PaymentApiProvider.get()
    }

    @JvmStatic
    fun createOrder(
        base64Request: String,
        checksum: String,
        token: String
    ): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder?> {
        val request = base64Request.asAuthModel()
        // The raw base64Request is sent alongside its converted fields and the checksum. Null
        // phone, email and callback URLs become absent optional inputs, and a null order number is
        // sent as an empty string.
        return repository.createNetbankingOrder(
            Customer(
                request.customer.id,
                OptionalInput.fromNullable(request.customer.phone),
                OptionalInput.fromNullable(request.customer.email),
                OptionalInput.absent()
            ),
            request.orderNumber.orEmpty(),
            token,
            request.amount,
            checksum,
            base64Request,
            PaymentCallbackInput(
                OptionalInput.fromNullable(request.postPaymentUrl?.failure),
                OptionalInput.fromNullable(request.postPaymentUrl?.success),
            ),
            request.accountKey,
            request.merchantKey,
        )
    }
}
