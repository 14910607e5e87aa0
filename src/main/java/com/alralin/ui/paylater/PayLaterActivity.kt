/*
 * Runs the pay-later payment flow in one fragment container, starting with the pay-later screen
 * and moving to OTP verification when a fragment calls onOtpRequired. The request, checksum and
 * optional offer tags come from the launch intent; the phone number is read from the decoded
 * request. A successful payment finishes with a complete result, a failed OTP send shows a message
 * and keeps the screen open, and a payment error shows a message and then finishes with an error.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.ui.BaseActivity
import com.lib.dreampay.databinding.ActivityPaytmLinkFlowBinding
import o.CardFragmentFactory
import o.MessageHelper
import o.PayLaterListener
import o.PayLaterStep
import com.lib.dreampay.R
import o.TitleHolder as ToolbarLayout

internal class PayLaterActivity : BaseActivity<ActivityPaytmLinkFlowBinding>(), PayLaterListener {

    override val bindingInflater: (LayoutInflater) -> ActivityPaytmLinkFlowBinding
        get() = ActivityPaytmLinkFlowBinding::inflate

    companion object {
        fun createIntent(context: Context, base64Request: String, checksum: String,
                         offerTags: ArrayList<String>?): Intent {
            return Intent(context, PayLaterActivity::class.java).apply {
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                if (offerTags != null) {
                    // The tags are copied into a new list before being put in the intent, so the
                    // caller's list is not the one stored.
                    val arrayList = ArrayList<String>(offerTags)

                    putStringArrayListExtra("offer_tags", arrayList)
                }
            }
        }
    }

    private val base64Request: String by lazy {
        intent.extras?.getString("base64_request", null) ?: ""
    }

    private val checksum: String by lazy {
        intent.extras?.getString("checksum", null) ?: ""
    }

    private val offerTags: ArrayList<String>? by lazy {
         intent.extras?.getStringArrayList("offer_tags")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar must be set as the action bar before setupActionBar configures it.
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupActionBar()
        // Runs only on first creation; a recreated activity keeps its restored fragment.
        if (savedInstanceState == null) {
            // The first step carries the request and checksum from the intent extras.
            showStep(PayLaterStep.Start(base64Request, checksum))
        }
    }

    override fun titleHolder(): ToolbarLayout = binding.toolbarLayout

    private fun showStep(step: PayLaterStep) {
        // Start builds the pay-later fragment using the LazyPay display name and any offer tags.
        // VerifyOtp first sets the toolbar title, then builds the OTP fragment with the
        // transaction reference, due date and phone number.
        val fragment = when (step) {
            is PayLaterStep.Start -> CardFragmentFactory.createPayLaterFragment(step.base64Request, step.checksum,
                PayLaterEnum.LAZY_PAY.displayName, offerTags)
            is PayLaterStep.VerifyOtp -> {
                showTitle("Verify OTP")
                CardFragmentFactory.createOtpFragment(base64Request, checksum,
                    PayLaterEnum.LAZY_PAY.displayName, step.transactionRefNo, step.dueDate, step.phone)
            }
        }
        replaceFragment(fragment)
    }

    private fun replaceFragment(fragment: Fragment) {
        // Each step replaces the container's current fragment rather than stacking on top of it.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    override fun onOtpRequired(transactionRefNo: String, dueDate: String) {
        // The phone number comes from the decoded request's customer data; if it is missing, an
        // empty string is passed on.
        val phone = base64Request.asAuthModel().customer.phone ?: ""
        showStep(PayLaterStep.VerifyOtp(base64Request, checksum, phone, transactionRefNo, dueDate))
    }

    override fun onOtpSendFailed() {
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        // No finish call follows, so the user stays on the current screen and can retry.
        MessageHelper.showMessage(rootView, "", "Couldn't send OTP. Please try again.", false)
    }

    override fun onPaymentSuccess(paymentResult: PaymentResult) {
        finishWithCompleteResult(paymentResult)
    }

    override fun onPaymentError(throwable: Throwable) {
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        // The throwable's own message is shown when present, with the OTP text as a fallback. The
        // activity then finishes at once with the error.
        MessageHelper.showMessage(rootView, "", throwable.message ?: "Incorrect OTP. Please try again.", false)
        finishWithErrorResult(throwable)
    }

}
