package o

import android.util.Log
import com.alralin.commons.AuthModel
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation

/** The wallet payments' events (a charge or auto-debit started, its result), written to the log. */
object PaymentTracker {
    private const val TAG = "PaymentTracker"

    fun recordExceedsBalance(authModel: AuthModel, walletName: String, amount: Double?) =
        Log.i(TAG, "$walletName payment started: ${authModel.orderNumber}, wallet amount $amount")

    fun recordBalance(authModel: AuthModel, walletName: String, remaining: Double) =
        Log.i(TAG, "$walletName payment started: ${authModel.orderNumber}, $remaining to add")

    fun recordResult(authModel: AuthModel, walletName: String, success: Boolean, message: String?) =
        Log.i(TAG, "$walletName payment ${authModel.orderNumber}: success $success $message")

    fun recordFailureWithBalance(authModel: AuthModel, walletName: String, success: Boolean, message: String?, amount: Double) =
        Log.i(TAG, "$walletName payment ${authModel.orderNumber}: success $success $message, amount $amount")

    fun logEvent(authModel: AuthModel, event: String, walletName: String, extras: Map<String, Any> = emptyMap()) =
        Log.i(TAG, "$event $walletName ${authModel.orderNumber} $extras")

    fun trackEvent(authModel: AuthModel, event: String, walletName: String) = logEvent(authModel, event, walletName)

    fun trackSendOtpStarted(authModel: AuthModel, walletName: String, isResend: Boolean) =
        logEvent(authModel, "WalletNumberSubmitted", walletName, mapOf("isResend" to isResend))

    fun trackSendOtpResult(authModel: AuthModel, walletName: String, success: Boolean, status: String?) =
        logEvent(authModel, "WalletNumberSubmitStatus", walletName, mapOf("Success" to success, "message" to (status ?: "")))

    fun trackVerifyOtpResult(authModel: AuthModel, walletName: String, validate: WalletOtpValidateMutation.WalletOtpValidate?) =
        logEvent(authModel, "WalletLinkStatus", walletName, mapOf("isLinked" to (validate?.isLinked ?: false)))

    fun trackOtpSuccess(authModel: AuthModel, walletName: String, validate: WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc?) =
        logEvent(authModel, "WalletLinkStatus", walletName, mapOf("isLinked" to (validate?.isLinked ?: false), "kyc" to true))

    fun trackOtpFailure(authModel: AuthModel, walletName: String, validate: WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc?) =
        trackOtpSuccess(authModel, walletName, validate)

    // The in-house wallet's onboarding; its retry sheet has no request, so no order number.
    fun trackAuthModel(authModel: AuthModel, isJitPostedWallet: Boolean) =
        logEvent(authModel, "CreatingWallet", "ALRALIN", mapOf("isJitPostedWallet" to isJitPostedWallet))

    fun trackCreateWallet(authModel: AuthModel?, success: Boolean, orderId: String?, withJit: Boolean, source: String, message: String?) =
        Log.i(TAG, "CreateWallet ${authModel?.orderNumber}: success $success, order $orderId, JIT $withJit, $source $message")

    fun trackRetry(authModel: AuthModel?, withJit: Boolean, action: String, orderId: String?, isDpayUserFlow: Boolean, message: String?) =
        Log.i(TAG, "CreateWalletRetry ${authModel?.orderNumber}: $action, order $orderId, JIT $withJit $message")

    // Paytm's charge: its order, the SDK's launch and answer, the backend's verification.
    fun logPaymentInitiated(authModel: AuthModel) = logEvent(authModel, "PaytmPaymentInit", "PAYTM")

    fun logStatus(authModel: AuthModel, status: String, event: String, transactionRefNumber: String? = null) =
        logEvent(authModel, event, "PAYTM", mapOf("status" to status, "txnRefNo" to (transactionRefNumber ?: "")))

    fun logSdkLaunch(authModel: AuthModel, orderId: String) = logEvent(authModel, "PaytmSdkLaunch", "PAYTM", mapOf("txnRefNo" to orderId))

    fun logPaytmResponse(authModel: AuthModel, status: String, response: String? = null, errorMessage: String? = null, transactionRefNumber: String? = null) =
        logEvent(authModel, "PaytmPaymentStatus", "PAYTM", mapOf("status" to status, "response" to (response ?: errorMessage ?: ""), "txnRefNo" to (transactionRefNumber ?: "")))
}
