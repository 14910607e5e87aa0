/*
 * Turns each buy-now-pay-later request into a call on a shared GraphQL service and returns that
 * call's Observable. Every public method follows the same path. It decodes the base64 request
 * string with asAuthModel and copies the merchant key, account key and customer fields out of the
 * model. It passes them to the matching service method, along with the caller's arguments and the
 * base64 string and checksum unchanged, then moves delivery to the main-thread scheduler. The only
 * shared state is the lazily created service handle, so the methods need no call order.
 */
package o

import com.apollographql.apollo.api.Input
import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplEligibilityQuery
import com.alralin.graphql.api.BnplInitiatePaymentMutation
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.BnplUnlinkUserMutation
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import o.PaymentApiProvider as BnplGraphQlFactory
import o.PaymentService as BnplGraphQlInterface
import io.reactivex.Observable

object BnplRepository {

    /**
     * Created on first use by the factory's get() and then reused by every method; Kotlin's
     * default lazy is synchronized, so concurrent first calls still share one instance.
     */
    private val graphQl: BnplGraphQlInterface by lazy {
        BnplGraphQlFactory.get()
    }

    /**
     * Single access point, so every method reads the same lazy handle.
     */
    private fun graphQlInterface(): BnplGraphQlInterface {
        return graphQl
    }

    /**
     * Sends the decoded customer and amount for an eligibility check on the given plan.
     */
    @JvmStatic
    fun getEligibility(
        bnplName: BNPL,
        base64Request: String,
        checksum: String
    ): Observable<BnplEligibilityQuery.Data> {
        // Decoded again on every call; nothing from the model is cached between calls.
        val model = base64Request.asAuthModel()
        // observeOn only changes the thread that downstream observers run on; where the request
        // itself runs is left to the service's Observable.
        return graphQlInterface().bnplEligibility(
            merchantKey = model.merchantKey,
            accountKey = model.accountKey,
            customer = Customer(
                model.customer.id,
                Input.fromNullable(model.customer.phone),
                Input.fromNullable(model.customer.email),
                Input.fromNullable(model.customer.meta)
            ),
            bnplName = bnplName,
            amount = model.amount,
            checksum = checksum,
            base64Request = base64Request
        ).observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * Asks the service to unlink the decoded customer from the given plan; the emitted result may
     * be null.
     */
    @JvmStatic
    fun unlinkUser(
        bnplName: BNPL,
        base64Request: String,
        checksum: String
    ): Observable<BnplUnlinkUserMutation.BnplUnlinkUser?> {
        val model = base64Request.asAuthModel()
        // Phone, email and meta go through Input.fromNullable, so a null field is sent as an
        // explicit null rather than left out, while the id is passed as a plain value.
        val customer = Customer(
            model.customer.id,
            Input.fromNullable(model.customer.phone),
            Input.fromNullable(model.customer.email),
            Input.fromNullable(model.customer.meta)
        )
        return graphQlInterface().bnplUnlinkUser(
            merchantKey = model.merchantKey,
            accountKey = model.accountKey,
            customer = customer,
            bnplName = bnplName,
            base64Request = base64Request,
            checksum = checksum
        ).observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * Starts a payment for the decoded order and amount; offerTags may be null and is forwarded as
     * is.
     */
    @JvmStatic
    fun initiatePayment(
        bnplName: BNPL,
        base64Request: String,
        checksum: String,
        offerTags: List<String>?
    ): Observable<BnplInitiatePaymentMutation.BnplInitiatePayment?> {
        val model = base64Request.asAuthModel()
        // A missing order number is sent as an empty string. Callback URLs use Input.optional, so
        // a null failure or success URL is left out of the request instead of being sent as null.
        return graphQlInterface().bnplInitiatePayment(
            merchantKey = model.merchantKey,
            accountKey = model.accountKey,
            orderNumber = model.orderNumber ?: "",
            amount = model.amount,
            postPaymentUrl = PaymentCallbackInput(
                Input.optional(model.postPaymentUrl?.failure),
                Input.optional(model.postPaymentUrl?.success)
            ),
            customer = Customer(
                model.customer.id,
                Input.fromNullable(model.customer.phone),
                Input.fromNullable(model.customer.email),
                Input.fromNullable(model.customer.meta)
            ),
            bnplName = bnplName,
            offerTags = offerTags,
            base64Request = base64Request,
            checksum = checksum
        ).observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * Requests a new OTP for a payment started earlier, identified by transactionRefNo; here the
     * service names its parameters base64String and checkSum.
     */
    @JvmStatic
    fun initiatePaymentResendOtp(
        bnplName: BNPL,
        transactionRefNo: String,
        base64Request: String,
        checksum: String
    ): Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp?> {
        val model = base64Request.asAuthModel()
        return graphQlInterface().bnplInitiatePaymentResendOtp(
            merchantKey = model.merchantKey,
            accountKey = model.accountKey,
            customer = Customer(
                model.customer.id,
                Input.fromNullable(model.customer.phone),
                Input.fromNullable(model.customer.email),
                Input.fromNullable(model.customer.meta)
            ),
            bnplName = bnplName,
            transactionRefNumber = transactionRefNo,
            base64String = base64Request,
            checkSum = checksum
        ).observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * Completes a payment with the user's OTP for the given transaction reference.
     */
    @JvmStatic
    fun payWithOtp(
        transactionRefNo: String,
        otp: String,
        bnplName: BNPL,
        base64Request: String,
        checksum: String
    ): Observable<BnplPayWithOtpMutation.BnplPayWithOtp?> {
        val model = base64Request.asAuthModel()
        // The first five arguments are positional, so they must match the service signature in
        // order; swapping otp and transactionRefNo, both Strings, would still compile but send
        // wrong values.
        return graphQlInterface().bnplPayWithOtp(
            otp,
            transactionRefNo,
            bnplName,
            model.merchantKey,
            model.accountKey,
            customer = Customer(
                model.customer.id,
                Input.fromNullable(model.customer.phone),
                Input.fromNullable(model.customer.email),
                Input.fromNullable(model.customer.meta)
            ),
            base64String = base64Request,
            checkSum = checksum
        ).observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * Takes the same inputs as initiatePayment but calls the auto-debit mutation, which takes no
     * OTP.
     */
    @JvmStatic
    fun autoDebitPay(
        bnplName: BNPL,
        base64Request: String,
        checksum: String,
        offerTags: List<String>?
    ): Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay?> {
        val model = base64Request.asAuthModel()
        // Example: if the model's postPaymentUrl is null, both callback fields become absent
        // inputs, but the PaymentCallbackInput object itself is still sent.
        return graphQlInterface().bnplAutoDebitPay(
            merchantKey = model.merchantKey,
            accountKey = model.accountKey,
            orderNumber = model.orderNumber ?: "",
            amount = model.amount,
            postPaymentUrl = PaymentCallbackInput(
                Input.optional(model.postPaymentUrl?.failure),
                Input.optional(model.postPaymentUrl?.success)
            ),
            customer = Customer(
                model.customer.id,
                Input.fromNullable(model.customer.phone),
                Input.fromNullable(model.customer.email),
                Input.fromNullable(model.customer.meta)
            ),
            bnplName = bnplName,
            offerTags = offerTags,
            base64Request = base64Request,
            checksum = checksum
        ).observeOn(MainThreadScheduler.mainThread())
    }
}
