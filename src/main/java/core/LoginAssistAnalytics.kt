package core

import android.util.Log
import com.alralin.commons.AuthModel

/** The bank page's login-assist events, written to the log. */
object LoginAssistAnalytics {
    private const val TAG = "LoginAssistAnalytics"

    fun logRememberCustomerId(authModel: AuthModel, bankCode: String, remember: Boolean, fromNextButton: Boolean) =
        Log.i(TAG, "$bankCode remember customer id: $remember (next: $fromNextButton)")

    fun logPasswordAction(authModel: AuthModel, bankCode: String, visible: Boolean, submitted: Boolean) =
        Log.i(TAG, "$bankCode password visible: $visible, submitted: $submitted")

    fun logLoginSubmitted(authModel: AuthModel, bankCode: String, submitted: Boolean) = Log.i(TAG, "$bankCode login submitted: $submitted")

    fun logLoginElements(authModel: AuthModel, found: Boolean, url: String, bankCode: String, submitButtonMissing: Boolean,
                         passwordMissing: Boolean, customerIdMissing: Boolean) =
        Log.i(TAG, "$bankCode login elements found: $found on $url")

    fun logCustomerIdFocused(authModel: AuthModel, bankCode: String, hasSavedId: Boolean) =
        Log.i(TAG, "$bankCode customer id focused (saved: $hasSavedId)")

    fun logPasswordFocused(authModel: AuthModel, bankCode: String) = Log.i(TAG, "$bankCode password focused")

    fun logWebSubmitClicked(authModel: AuthModel, bankCode: String, rememberCustomerId: Boolean) =
        Log.i(TAG, "$bankCode page's submit clicked")
}
