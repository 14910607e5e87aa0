/*
 * Runs pay-later operations through one object whose methods forward the Base64 request and
 * checksum unchanged to the request manager, and the caller's ResponseListener receives the
 * outcome from there. The methods keep no state of their own, so nothing here forces an order
 * between them. The OTP methods also carry a transactionRefNo, and payWithOtp carries the OTP
 * itself. payWithPayLater differs: instead of taking a listener, it opens the SDK's pay-later
 * screen, and the result returns to the calling Activity.
 */
package com.alralin.nonui

import android.app.Activity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult
import com.alralin.ui.paylater.PayLaterActivity
import o.PayLaterApi as PayLaterRequestManager

// Every pay-later provider is served by the same request manager; payLaterEnum does not change the routing.
object PayLaterOps {

    fun getEligibility(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PayLaterAvailbilityDetails>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {
        PayLaterRequestManager.getPayLaterAvailability(base64Request, checksum, listener)
    }

    fun unLink(
        base64Request: String,
        checksum: String,
        isDeLinkedListener: ResponseListener<Boolean>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {
        PayLaterRequestManager.checkDelinked(base64Request, checksum, isDeLinkedListener)
    }

    fun initiatePayment(
        base64Request: String,
        checksum: String,
        imeiList: List<String>?,
        listener: ResponseListener<PayLaterInitiatePaymentResult>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {
        // imeiList may be null and is passed on exactly as given, with no filtering or copying
        // here.
        PayLaterRequestManager.initiatePayLater(base64Request, checksum, imeiList, listener)
    }

    fun initiatePaymentWithResendOtp(
        transactionRefNo: String,
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PayLaterInitiatePaymentResendResult>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {
        PayLaterRequestManager.resendPayLaterOtp(
            transactionRefNo,
            base64Request,
            checksum,
            listener
        )
    }

    fun payWithOtp(
        transactionRefNo: String,
        otp: String,
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PaymentResult>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {
        PayLaterRequestManager.payWithOtp(transactionRefNo, otp, base64Request, checksum, listener)
    }


    fun autoDebit(
        base64Request: String,
        checksum: String,
        imeiList: List<String>?,
        listener: ResponseListener<PaymentResult>,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {
        // Takes the same inputs as initiatePayment, but its listener receives a final
        // PaymentResult rather than an initiation result, with no OTP call in between.
        PayLaterRequestManager.payAutoDebit(base64Request, checksum, imeiList, listener)
    }

    /** Links the account and pays on the SDK's pay-later screen; its result comes back under requestCode. */
    fun payWithPayLater(activity: Activity, requestCode: Int, base64Request: String, checksum: String,
                        offerTags: List<String>?, payLaterEnum: PayLaterEnum) {
        // The offer tags are copied into a new ArrayList for the intent builder, and a null list
        // stays null rather than becoming empty.
        activity.startActivityForResult(PayLaterActivity.createIntent(activity, base64Request, checksum, offerTags?.let { ArrayList(it) }), requestCode)
    }
}
