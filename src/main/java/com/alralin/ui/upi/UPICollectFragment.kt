/*
 * Shows a screen where the user types a UPI ID, enables Continue only for a well-formed ID, and on
 * tap launches the collect flow through an intent from AlraLin.getUpi(). The request, checksum,
 * request code and availability live in argument-backed properties that bindArguments fills. The
 * isPrimaryAttempt flag lets only one collect activity run at a time. The result callback either
 * hands the outcome to the host activity and finishes it, or, for an invalid ID, shows an error
 * and re-arms the flag so the user can retry.
 */
package com.alralin.ui.upi

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.alralin.commons.AuthModel
import com.alralin.commons.Result
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.isValidColor
import com.alralin.commons.showKeyboard
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.google.gson.Gson
import com.lib.dreampay.R
import o.FragmentUpiCollectBinding
import java.util.regex.Pattern
import fonts.PaymentEvents
import android.app.ProgressDialog as LoadingDialog
import o.UpiCollectFragmentArguments
import shared.argument

internal class UPICollectFragment : BaseFragment<FragmentUpiCollectBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpiCollectBinding =
        FragmentUpiCollectBinding::inflate

    private var base64Request: String by argument("base64_request", "")
    private var checksum: String by argument("checksum", "")

    /**
     * Parsed on first read, which is the landed event in onViewCreated, so later changes to
     * base64Request are not reflected here.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    private var upiCollectAvailability: UpiCollectAvailability by argument(
        "upi_collect_availability",
        UpiCollectAvailability(),
    )

    private var requestCode: Int by argument("req_code", 967)
    /**
     * True while a collect activity launched from here is outstanding. launchUpiCollect sets it,
     * and the result callback clears it on retryable failures.
     */
    private var isPrimaryAttempt = false

    /**
     * Call this before the view is created so the lazy authModel parses the bound request.
     */
    fun bindArguments(arguments: UpiCollectFragmentArguments) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        requestCode = arguments.requestCode
        upiCollectAvailability = arguments.upiCollectAvailability
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingDialog(context).setCancelable(true)
        binding.upiInput.etUpiId.requestFocus()
        activity?.showKeyboard()

        binding.upiInput.etUpiId.addTextChangedListener(createUpiTextWatcher())
        // Assigning a new array replaces any filters the layout already set on this field.
        binding.upiInput.etUpiId.filters = arrayOf(createUpiInputFilter())
        binding.btnContinue.setOnClickListener { submit() }

        showTitle(getString(R.string.dpay_upi))

        showUpiHealth()
        PaymentEvents.sendUpiCollectLanded(authModel)
    }

    private fun toggleUpiIdError(show: Boolean) {
        if (show) {
            binding.upiInput.tilUpiId.isErrorEnabled = true
            binding.upiInput.tilUpiId.error = "Invalid UPI ID"
        } else {
            binding.upiInput.tilUpiId.isErrorEnabled = false
            binding.upiInput.tilUpiId.error = null
        }
    }

    private fun showUpiHealth() {
        val health = upiCollectAvailability.health
        // Hides the whole health block when there is no health data or no message to show.
        if (health == null || health.message.isNullOrEmpty()) {
            binding.upiInput.healthViews.healthContainer.visibility = View.GONE
            return
        }

        val healthViews = binding.upiInput.healthViews
        healthViews.healthContainer.visibility = View.VISIBLE
        healthViews.healthMessage.text = health.message
        // The colour is checked first because Color.parseColor throws on strings it cannot parse.
        if (health.textColor.orEmpty().isValidColor()) {
            healthViews.healthMessage.setTextColor(Color.parseColor(health.textColor))
        }

        // The icon view is only made visible here; with no icon it keeps its layout visibility.
        if (health.icon.isNotEmpty()) {
            healthViews.healthIcon.visibility = View.VISIBLE
            Glide.with(binding.root.context)
                .load(health.icon)
                .into(healthViews.healthIcon)
        }
    }

    // Rejects any input containing characters that cannot appear in a UPI ID
    private fun createUpiInputFilter() =
        InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                // isLetterOrDigit also accepts non-ASCII letters, which pass this filter but never
                // satisfy the pattern in the text watcher.
                if (!Character.isLetterOrDigit(source[i])
                    && source[i] != '.'
                    && source[i] != '@'
                    && source[i] != '-'
                ) {
                    // Returning an empty string drops the whole inserted chunk, so pasting "ab
                    // c@x" inserts nothing.
                    return@InputFilter ""
                }
            }

            // Null accepts the input unchanged.
            return@InputFilter null
        }

    private fun createUpiTextWatcher() =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                val matcher = Pattern.compile("^[a-zA-Z0-9\\-.]+(@[a-zA-Z0-9]{3,})$").matcher(s)
                binding.btnContinue.isEnabled = matcher.matches()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        }

    /**
     * Clears any earlier error before relaunching, so a stale message does not stay up during a
     * new attempt.
     */
    private fun submit() {
        toggleUpiIdError(false)
        context?.hideKeyboard()
        binding.upiInput.etUpiId.clearFocus()
        launchUpiCollect()
    }

    private fun launchUpiCollect() {
        val vpa = binding.upiInput.etUpiId.text.toString()
        activity?.let {
            // The event is sent on every tap. Its last flag is true only when this tap will
            // actually launch the collect activity.
            PaymentEvents.sendUpiPaymentInit(
                base64Request,
                "UPI_COLLECT",
                vpa,
                "",
                !isPrimaryAttempt,
            )
            if (!isPrimaryAttempt) {
                isPrimaryAttempt = true
                resultLauncher.launch(
                    AlraLin.getUpi().getVpaIntent(it, base64Request, checksum, vpa, requestCode),
                )
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens during fragment construction,
     * as the result API requires.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            // On success the result and data are passed straight to the host activity, which then
            // finishes.
            if (it.resultCode == Activity.RESULT_OK) {
                toggleUpiIdError(false)
                activity?.apply {
                    setResult(it.resultCode, it.data)
                    finish()
                }
            } else {
                // A failure without a "result" extra leaves the screen open and clears the flag,
                // so the next Continue tap can launch the collect flow again.
                if (it.data?.hasExtra("result") == true) {
                    // Result is null when the extra is present but holds no string.
                    val result =
                        it.data?.getStringExtra("result")?.let { it1 ->
                            Gson().fromJson(it1, Result::class.java)
                        }
                    // An invalid UPI ID keeps the screen open so the user can correct it and retry
                    if (result?.error?.code == "GQL02") {
                        toggleUpiIdError(true)
                        // The flag is true after a launch, so flipping it sets it to false and the
                        // next Continue tap launches again.
                        isPrimaryAttempt = !isPrimaryAttempt
                    } else {
                        // Any other error ends the host activity with the same result code and
                        // data.
                        activity?.apply {
                            setResult(it.resultCode, it.data)
                            finish()
                        }
                    }
                } else {
                    isPrimaryAttempt = false
                }
            }
        }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard when the screen goes to the background so it does not stay open over
        // the next screen.
        context?.hideKeyboard()
    }
}
