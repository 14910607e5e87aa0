/*
 * Shows a screen for linking a pay-later account, displaying the customer's phone number, and
 * starts a payment when the user taps submit. Callers set the arguments through bindArguments
 * before the view is created, because onViewCreated reads payLaterName and the decoded authModel.
 * Results go to the host activity through the listener captured in onAttach. A completed
 * initiation reports the transaction reference and due date, while an error response or a missing
 * phone number reports a send failure. The back button records a cancellation and finishes the
 * activity.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import o.AuthTracker
import com.lib.dreampay.databinding.FragmentWalletCredentialInputBinding
import o.PayLaterListener as PayLaterCredentialInputListener
import com.lib.dreampay.R
import o.ScreenArguments
import shared.argument as listArgument
import shared.argument as stringArgument

class PayLaterCredentialInputFragment : BaseFragment<FragmentWalletCredentialInputBinding>() {

    private var base64Request: String by stringArgument("base64_request", "")

    private var checksum: String by stringArgument("checksum", "")

    private var payLaterName: String by stringArgument("pay_later_name", PayLaterEnum.LAZY_PAY.displayName)

    private var offerTags: ArrayList<String> by listArgument("offer_tags", arrayListOf())

    private var listener: PayLaterCredentialInputListener? = null

    /**
     * Decoded only once, on first access in onViewCreated, so base64Request values bound after
     * that point are not reflected here.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentWalletCredentialInputBinding = FragmentWalletCredentialInputBinding::inflate

    /**
     * Each assignment writes through its argument delegate, so these values replace the defaults
     * declared above.
     */
    fun bindArguments(arguments: ScreenArguments.PayLaterCredentialInputFragmentArguments) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        payLaterName = arguments.payLaterName
        offerTags = arguments.offerTags
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host activity does not implement the listener, the field stays null and the safe
        // calls in the notify methods deliver nothing.
        if (context is PayLaterCredentialInputListener) {
            listener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTitle("Link Lazypay")

        binding.logo.setImageResource(R.drawable.ic_lazypay)
        binding.linkText.text = getString(R.string.link_wallet_with, payLaterName)
        binding.phoneText.text = authModel.customer.phone
        binding.descText.setText(R.string.account_link_desc)

        AuthTracker.INSTANCE.trackLinkAccount(authModel, null, null)

        binding.backButton.setOnClickListener { closeScreen() }
        binding.submitButton.setOnClickListener { submitPayment() }
    }

    private fun closeScreen() {
        AuthTracker.INSTANCE.trackCancelLinking(authModel)
        activity?.finish()
    }

    private fun submitPayment() {
        // The OTP trigger is tracked before the phone check, so it is recorded even when the
        // request stops at that check.
        AuthTracker.INSTANCE.trackTriggerOtp(authModel)
        // Without a customer phone number the payment cannot be started.
        if (authModel.customer.phone == null) {
            notifyCancelled()
            return
        }
        AlraLin.getPayLater().initiatePayment(
            base64Request,
            checksum,
            offerTags,
            object : ResponseListener<PayLaterInitiatePaymentResult> {
                override fun onEvent(response: Response<PayLaterInitiatePaymentResult>) {
                    // Loading shows the progress bar, and both the Complete and Error branches
                    // hide it before notifying the listener.
                    when (response) {
                        is Response.Complete -> {
                            hideProgress()
                            notifyPaymentInitiated(
                                response.data.transactionRefNo,
                                response.data.dueDate,
                            )
                        }

                        is Response.Error -> {
                            hideProgress()
                            notifyCancelled()
                        }

                        Response.Loading -> showProgress()
                    }
                }
            },
        )
    }

    private fun notifyPaymentInitiated(transactionRefNo: String, dueDate: String) {
        // A completed initiation is reported as onOtpRequired and passes the reference number and
        // due date unchanged.
        listener?.onOtpRequired(transactionRefNo, dueDate)
    }

    private fun notifyCancelled() {
        // Both a missing phone number and an error response end here.
        listener?.onOtpSendFailed()
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        // INVISIBLE keeps the bar's layout space, so surrounding views do not shift when progress
        // toggles.
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard each time the fragment pauses, including when closeScreen finishes
        // the activity.
        activity?.hideKeyboard()
    }
}
