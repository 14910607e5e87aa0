/*
 * Runs one UPI payment attempt chosen by the intent extras and finishes with its outcome. Factory
 * methods in the companion build the launching intent, the lazy properties read it back with
 * defaults, and onCreate calls startFlow. startFlow creates a GPay, PhonePe or UPI intent flow, or
 * finishes at once. The active flow reports Loading, Complete and Error through responseListener,
 * which toggles the progress bar and ends the activity. Activity results are forwarded to that
 * flow, and the flow is released in onDestroy.
 */
package com.alralin.upi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp

import o.ActivityUpiBinding
import core.GPayFlow
import payment.PaymentFlow
import core.PhonePeFlow
import core.UpiIntentFlow

class UpiActivity : Activity() {
    private lateinit var binding: ActivityUpiBinding
    /**
     * These keys are shared by the factory methods and the lazy readers, so each writer and reader
     * pair must use the same key.
     */
    companion object {
        private const val ARG_UPI = "upi_type"
        private const val ARG_BASE_64_REQUEST = "base64_request"
        private const val ARG_CHECKSUM = "checksum"
        private const val ARG_CODE = "e_id"
        private const val ARG_MESSAGE = "e_message"
        private const val ARG_UPI_APP_DISPLAY_NAME = "upi_app_display_name"
        private const val ARG_OFFER_TAGS = "offer_tags"

        /**
         * Offer tags are only added when given, and only the PhonePe branch of startFlow reads
         * them.
         */
        fun createIntent(context: Context, base64Request: String, checksum: String, upi: UPI, offerTags: List<String>?): Intent {
            return Intent(context, UpiActivity::class.java).apply {
                putExtra(ARG_UPI, upi)
                putExtra(ARG_BASE_64_REQUEST, base64Request)
                putExtra(ARG_CHECKSUM, checksum)
                offerTags?.let {
                    putStringArrayListExtra(ARG_OFFER_TAGS, ArrayList(offerTags))
                }
            }
        }

        /**
         * Always selects UPI_INTENT and stores the chosen app as a parcelable under the
         * display-name key, which the UPI_INTENT branch requires.
         */
        fun createUpiAppIntent(context: Context, base64Request: String, checksum: String, upiApp: UpiApp): Intent {
            return Intent(context, UpiActivity::class.java).apply {
                putExtra(ARG_UPI, UPI.UPI_INTENT)
                putExtra(ARG_BASE_64_REQUEST, base64Request)
                putExtra(ARG_CHECKSUM, checksum)
                putExtra(ARG_UPI_APP_DISPLAY_NAME, upiApp)
            }
        }

        /**
         * Carries no request data; startFlow goes straight to finishWithErrorResult with this code
         * and message.
         */
        fun createErrorIntent(context: Context, errorCode: String, errorMessage: String): Intent {
            return Intent(context, UpiActivity::class.java).apply {
                putExtra(ARG_UPI, UPI.UPI_ERROR)
                putExtra(ARG_CODE, errorCode)
                putExtra(ARG_MESSAGE, errorMessage)
            }
        }
    }

    /**
     * A missing extra, or one that is not a UPI, falls back to UPI_INTENT, which then needs upiApp
     * to be present.
     */
    private val upiType by lazy {
        (intent.getSerializableExtra(ARG_UPI) as? UPI) ?: UPI.UPI_INTENT
    }
    private val base64Request by lazy {
        intent.extras?.getString(ARG_BASE_64_REQUEST) ?: ""
    }
    private val checksum by lazy {
        intent.extras?.getString(ARG_CHECKSUM) ?: ""
    }
    private val offerTags by lazy {
        intent.extras?.getStringArrayList(ARG_OFFER_TAGS)
    }

    private val upiApp: UpiApp? by lazy {
        intent.extras?.getParcelable(ARG_UPI_APP_DISPLAY_NAME)
    }
    private val errorCode by lazy {
        // These defaults apply only when the extras are missing.
        intent.extras?.getString(ARG_CODE) ?: "FE001"
    }
    private val errorMessage by lazy {
        intent.extras?.getString(ARG_MESSAGE) ?: "No network connection"
    }

    /**
     * Each flow type is started with its own request code.
     */
    private val gpayRequestCode = 10
    private val phonePeRequestCode = 20
    private val upiIntentRequestCode = 30

    /**
     * Set by startFlow. It stays null when the activity finishes without starting a flow, and the
     * forwarding and release calls then do nothing.
     */
    private var activeFlow: PaymentFlow? = null

    /**
     * Complete and Error both hide the loader before finishing, so the progress bar only shows
     * between a Loading event and the outcome.
     */
    private val responseListener = object : ResponseListener<PaymentResult> {
        override fun onEvent(response: Response<PaymentResult>) {
            when (response) {
                is Response.Complete -> {
                    hideLoader()
                    onPaymentComplete(response.data)
                }
                is Response.Error -> {
                    hideLoader()
                    onPaymentError(response.throwable)
                }
                Response.Loading -> {
                    showLoader()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Start Flow
        startFlow()
    }

    private fun startFlow() {
        when (upiType) {
            UPI.GPAY -> {
                activeFlow = GPayFlow(responseListener).also {
                    it.start(this, base64Request, checksum, gpayRequestCode)
                }
            }
            UPI.PHONEPE -> {
                activeFlow = PhonePeFlow(responseListener).also {
                    it.start(this, base64Request, checksum, phonePeRequestCode, offerTags)
                }
            }
            UPI.UPI_INTENT -> {
                // With no app to target, the activity finishes without starting a flow.
                if (upiApp == null) {
                    finish()
                } else {
                    activeFlow = UpiIntentFlow(getResponseListener()).also {
                        it.start(this, base64Request, checksum, upiApp!!, upiIntentRequestCode)
                    }
                }
            }
            UPI.UPI_ERROR -> {
                finishWithErrorResult(ErrorResult(errorCode, errorMessage))
            }
            else -> finish()
        }
    }

    fun getResponseListener() = responseListener

    fun showLoader() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideLoader() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the stored request, the result code and the data are passed on; the active flow
        // handles the result from there.
        activeFlow?.onActivityResult(base64Request, resultCode, data)
    }

    fun onPaymentComplete(result: PaymentResult) {
        finishWithCompleteResult(result)
    }

    fun onPaymentError(throwable: Throwable) {
        finishWithErrorResult(throwable)
    }

    override fun onBackPressed() {
        // Back navigation ends the attempt as a user cancellation instead of a plain finish.
        finishWithErrorResult(ErrorResult.userCancelled())
    }

    override fun onDestroy() {
        // Releases the flow before the activity is torn down.
        activeFlow?.release()
        super.onDestroy()
    }
}
