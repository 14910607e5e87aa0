/*
 * A single numeric EditText is held to OTP_LENGTH characters. A text watcher checks every change
 * and hands the text to the listener whenever it is exactly that long. setOtpText and clearOtp
 * write to the same field, so a set code reaches the listener too.
 */
package com.app.dream11.ui

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/**
 * The OTP input of the mobile-verify sheet: one field of [OTP_LENGTH] digits; the listener hears the
 * code once all of them are there, typed or set from an SMS.
 */
class OtpLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface OtpListener {
        fun onOtpEntered(otp: String)
    }

    private val otpField = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        // setText also runs input filters, so setOtpText with eight digits keeps the first six and
        // still reports them.
        filters = arrayOf(InputFilter.LengthFilter(OTP_LENGTH))
    }
    private var otpListener: OtpListener? = null

    init {
        addView(otpField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        otpField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The check runs on every change that leaves six characters. Deleting a digit and
                // typing it again reports the code again, and a null listener hears nothing.
                if (s?.length == OTP_LENGTH) otpListener?.onOtpEntered(s.toString())
            }
        })
    }

    fun setOtpListener(listener: OtpListener?) {
        otpListener = listener
    }

    fun setOtpText(otp: String) {
        otpField.setText(otp)
    }

    fun clearOtp() {
        otpField.text.clear()
    }

    companion object {
        const val OTP_LENGTH = 6
    }
}
