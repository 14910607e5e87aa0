package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import java.lang.ref.WeakReference
import o.NetBankingLauncher
import o.ReactBridge as ActivityResultDispatcher
import shared.AppFeatureDelegate

/**
 * The app's main React bridge module. Made by the registered package for each React context, it keeps that
 * context for the native helpers that reach React without a module of their own.
 */
class Dream11ReactBridge(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    init {
        contextReference = WeakReference(context)
    }

    val appFeature: AppFeatureDelegate by lazy { ServiceFactory.getInstance().appFeature }

    override fun getName(): String = NAME

    /** JS's payment requests: the payment manager answers them by instrument and action. */
    @ReactMethod
    fun performAction(instrument: String, action: String, data: ReadableMap, promise: Promise) =
        D11PaymentManager.performAction(instrument, action, data, promise)

    /** Links a wallet on its screen (the result comes back through the activity) or unlinks it. */
    @ReactMethod
    fun handleWalletLinking(isLinkingFlow: Boolean, walletChannel: String, base64: String, checkSum: String, promise: Promise) {
        ActivityResultDispatcher.registerActivityResultCallback(LinkUnlinkWalletCallback(walletChannel, promise))
        D11PaymentManager.handleWalletLinking(currentActivity, isLinkingFlow, walletChannel, base64, checkSum, promise)
    }

    /** Opens the in-house wallet's onboarding; its outcome reaches JS as an event. */
    @ReactMethod
    fun createWalletAccount(data: ReadableMap) {
        val activity = currentActivity ?: return
        ActivityResultDispatcher.registerActivityResultCallback(CreateWalletAccountCallback(data.getString("walletName"), this))
        D11PaymentManager.createWalletAccount(
            activity, data.getString("base64").orEmpty(), data.getString("checksum").orEmpty(),
            data.getString("firstName").orEmpty(), data.getString("lastName").orEmpty(), data.getString("dob").orEmpty(),
            data.getString("pan").orEmpty(), data.getBoolean("shouldWithdraw"),
            if (data.hasKey("withdrawAmount")) data.getDouble("withdrawAmount") else null
        )
    }

    /** Opens the bank's page for a net-banking payment (request code 600, the one its callback takes). */
    @ReactMethod
    fun payViaNetBanking(base64: String, checkSum: String, bankCode: String, promise: Promise) {
        val activity = currentActivity ?: return
        ActivityResultDispatcher.registerActivityResultCallback(NetBankingActivityResultCallback(promise))
        NetBankingLauncher.startNetBanking(activity, base64, checkSum, bankCode, 600)
    }

    companion object {
        const val NAME = "Dream11ReactBridge"

        private var contextReference = WeakReference<ReactApplicationContext>(null)

        /** The React context of the last bridge made; empty before the first. */
        @JvmStatic
        fun reactContextReference(): WeakReference<ReactApplicationContext> = contextReference
    }
}
