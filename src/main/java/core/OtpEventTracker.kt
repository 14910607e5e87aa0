package core

import android.util.Log
import com.alralin.commons.AuthModel

/** The OTP sheet's steps (shown, SMS read, submitted, buttons, status), written to the log. */
object OtpEventTracker {
    private const val TAG = "OtpEventTracker"

    fun trackShown(authModel: AuthModel, configUrl: String?, cardBrand: String, cardType: String, cardIssuer: String) =
        Log.i(TAG, "shown $configUrl")

    fun trackInteraction(authModel: AuthModel, configUrl: String?, eventValue: String, cardBrand: String, cardType: String, cardIssuer: String) =
        Log.i(TAG, "interaction $eventValue")

    fun trackSubmit(authModel: AuthModel, configUrl: String?, cardBrand: String, cardType: String, cardIssuer: String) =
        Log.i(TAG, "submit")

    fun trackAutoSubmit(authModel: AuthModel, isAutoSubmitEnabled: Boolean, shown: Boolean, reason: String?, configUrl: String?,
                        cardBrand: String, cardType: String, cardIssuer: String) = Log.i(TAG, "auto submit: $isAutoSubmitEnabled")

    fun trackSmsEvent(authModel: AuthModel, configUrl: String?, isAutoSubmitEnabled: Boolean, smsDetails: String?,
                      cardBrand: String, cardType: String, cardIssuer: String) = Log.i(TAG, "sms read: $smsDetails")

    fun trackEvent(authModel: AuthModel, eventName: String, configUrl: String?, cardBrand: String, cardType: String, cardIssuer: String) =
        Log.i(TAG, "event $eventName")

    fun trackStatus(authModel: AuthModel, status: String, cardBrand: String, cardType: String, cardIssuer: String) =
        Log.i(TAG, "status $status")
}
