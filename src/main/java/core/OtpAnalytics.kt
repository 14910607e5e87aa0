package core

import android.util.Log
import com.alralin.commons.AuthModel

/** The bank page's OTP read events, written to the log. */
object OtpAnalytics {
    private const val TAG = "OtpAnalytics"

    fun logOtpEvent(authModel: AuthModel, event: String) = Log.i(TAG, event)

    fun logOtpStatus(authModel: AuthModel, found: Boolean, timedOut: Boolean, missingElements: String?, url: String?) =
        Log.i(TAG, "OTP page found: $found, timed out: $timedOut, missing: $missingElements on $url")

    fun logOtpParsed(authModel: AuthModel, url: String?, matched: Boolean, matchedParts: String?) =
        Log.i(TAG, "OTP parsed: $matched ($matchedParts) on $url")
}
