/*
 * Static entry points that forward an encoded pay-later request and its checksum to AlraLin's
 * pay-later handler, or launch PayLaterActivity for the interactive flow. No call keeps state
 * between invocations. Results reach the caller through the given ResponseListener or, for
 * startPayLater, through the activity's onActivityResult.
 */
package paylater

import android.app.Activity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.nonui.AlraLin
import com.alralin.ui.paylater.PayLaterActivity

object PayLaterRequests {

    @JvmStatic
    fun checkEligibility(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PayLaterAvailbilityDetails>,
        payLaterEnum: PayLaterEnum
    ) {
        // The eligibility details come back through listener, not as a return value.
        AlraLin.getPayLater().getEligibility(
            base64Request, checksum, listener
        )
    }

    @JvmStatic
    fun startPayLater(
        activity: Activity,
        requestCodeForFragment: Int,
        base64Request: String,
        checksum: String,
        txnIDs: ArrayList<String>?,
        payLaterOption: PayLaterEnum
    ) {
        // The outcome arrives in activity's onActivityResult under requestCodeForFragment, so the
        // caller must handle that code there.
        activity.startActivityForResult(
            PayLaterActivity.createIntent(
                activity,
                base64Request, checksum, txnIDs
            ), requestCodeForFragment
        )
    }

    @JvmStatic
    fun autoDebit(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PaymentResult>,
        txnIDs: List<String>? = null,
        payLaterEnum: PayLaterEnum = PayLaterEnum.LAZY_PAY
    ) {
        AlraLin.getPayLater().autoDebit(
            base64Request, checksum, txnIDs,
            listener
        )
    }

    @JvmStatic
    fun unlink(
        base64Request: String,
        checksum: String,
        isDeLinkedListener: ResponseListener<Boolean>,
        payLaterEnum: PayLaterEnum
    ) {
        AlraLin.getPayLater().unLink(
            base64Request, checksum, isDeLinkedListener,
            payLaterEnum
        )
    }

}
