/*
 * Connects payment requests from the React Native JavaScript side to a payment client, and turns
 * most outcomes into WritableNativeMap or WritableNativeArray values that resolve a Promise.
 * performAction is the main entry point. It requires base64 and checksum in the data map, maps the
 * instrument and action strings to enum values, and hands off to one handler per pair.
 * Request–response handlers pass a ResponseListener and resolve only on Complete or Error.
 * Screen-based flows first register an activity-result callback with the bridge dispatcher, then
 * start the client with the request code that callback compares against. Success payloads usually
 * sit under a "data" key, and failures under an "error" key holding a code and a message.
 */
package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ErrorModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.HealthStatus
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.Result
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.upi.UPI
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.KycInfo
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.google.gson.Gson
import java.io.Serializable
import o.ReactBridge as ActivityResultDispatcher
import shared.AppFeatureDelegate as AppFeature
import fonts.PaymentFeature as AutomatorFeature
import fonts.BuildFlags
import fonts.PaymentGatewayImpl as AlraLinClient
import shared.EventAmount
import shared.EventSource
import shared.EventTracker
import shared.EventWalletName
import com.app.dream11.core.factory.ServiceFactory as FeatureRegistry
import shared.FlowName
import shared.IoSchedulers
import shared.MainThreadSchedulers
import shared.MockPaymentClient
import fonts.PaymentGateway as PaymentClient
import shared.PaymentErrorMessages
import common.RNEvent
import io.reactivex.Observable
import shared.WalletLinkedEvent
import common.ReactEventEmitter
import shared.trackEvent
import shared.emptyWritableArray
import shared.runOnMainThread
import shared.runSafely
import shared.toSerializableList
import shared.trackCustomEvent
import shared.trackWalletLinkError
import shared.writableArrayOf
import shared.writableMapOf
import unnamed.Instrument
import unnamed.InstrumentAction

object D11PaymentManager {

    /**
     * Must stay declared above paymentService: createPaymentService reads this field during object
     * initialization, so swapping the two declarations would let it see the field before it is
     * assigned.
     */
    private val automatorFeature: AutomatorFeature = createAutomatorFeature()
    /**
     * Chosen once, when the object is first initialized, and shared by every handler below.
     */
    private val paymentService: PaymentClient = createPaymentService()

    private fun createAutomatorFeature(): AutomatorFeature =
        FeatureRegistry.getInstance().automatorFeature()

    /**
     * The mock client is used only when both the automator build flag is set and the feature asks
     * for mocked payments. If either is false, the real client is built with the feature taken
     * from the registry.
     */
    private fun createPaymentService(): PaymentClient =
        if (BuildFlags.isAutomatorBuild && automatorFeature.shouldMockPayments()) {
            MockPaymentClient()
        } else {
            AlraLinClient(FeatureRegistry.getInstance().automatorFeature())
        }

    /**
     * Any failure resolves as an empty array rather than an error map, so JS receives the same
     * shape for "no cards" and "fetch failed". fetchSavedCards is the variant that reports the
     * error.
     */
    fun getSavedCards(base64: String, checkSum: String, callback: Promise) {
        paymentService.fetchSavedCards(base64, checkSum, object : ResponseListener<List<SavedCardModel>> {
            override fun onEvent(response: Response<List<SavedCardModel>>) {
                when (response) {
                    is Response.Complete -> callback.resolve(savedCardsToArray(response.data))
                    is Response.Error -> callback.resolve(emptyWritableArray())
                    else -> Unit
                }
            }
        })
    }

    /**
     * Unlike getSavedCards, a success is wrapped as {"data": [cards]} and a failure resolves the
     * error map built from the ErrorResult.
     */
    fun fetchSavedCards(base64: String, checkSum: String, callback: Promise) {
        paymentService.fetchSavedCards(base64, checkSum, object : ResponseListener<List<SavedCardModel>> {
            override fun onEvent(response: Response<List<SavedCardModel>>) {
                when (response) {
                    is Response.Complete -> callback.resolve(writableMapOf("data" to savedCardsToArray(response.data)))
                    is Response.Error -> callback.resolve(errorMap(response.throwable as ErrorResult))
                    else -> Unit
                }
            }
        })
    }

    /**
     * Builds one nested map per card. isExpired is always sent as false here. isAvailable is sent
     * as the string "true" or "false", not as a boolean. The artwork source is wrapped in a
     * one-element array, for example [{"src": card.artworkSrc}].
     */
    private fun savedCardsToArray(cards: List<SavedCardModel>): WritableNativeArray {
        val array = emptyWritableArray()
        for (card in cards) {
            array.pushMap(
                writableMapOf(
                    "issuer" to card.issuer,
                    "cardNumber" to card.cardNumber,
                    "nameOnCard" to card.nameOnCard,
                    "token" to card.cardToken,
                    "expiry" to writableMapOf(
                        "year" to card.expiryYear,
                        "month" to card.expiryMonth,
                        "isExpired" to false
                    ),
                    "type" to writableMapOf(
                        "name" to card.cardType,
                        "artwork" to writableArrayOf(writableMapOf("src" to card.artworkSrc))
                    ),
                    "category" to card.category,
                    "isAvailable" to card.isAvailable.toString(),
                    "errorMessage" to card.errorMessage,
                    "promotionText" to card.promotionText
                )
            )
        }
        return array
    }

    /**
     * Passes the token to the client's checkCardToken call. On success it resolves {"data":
     * {"success": <boolean from the client>}}, and on failure the error map of the throwable.
     */
    fun deleteSavedCard(base64: String, checkSum: String, cardToken: String, callback: Promise) {
        paymentService.checkCardToken(base64, checkSum, cardToken, object : ResponseListener<Boolean> {
            override fun onEvent(response: Response<Boolean>) {
                when (response) {
                    is Response.Complete -> callback.resolve(successMap(response.data))
                    is Response.Error -> callback.resolve(throwableErrorMap(response.throwable))
                    else -> Unit
                }
            }
        })
    }

    /**
     * Narrows a listener's throwable to ErrorResult so errorMap can read its code and description.
     */
    private fun throwableErrorMap(throwable: Throwable): WritableNativeMap =
        errorMap(throwable as ErrorResult)

    /**
     * Produces {"data": {"success": success}}, the shape most success replies in this object use.
     */
    private fun successMap(success: Boolean): WritableNativeMap =
        wrapData(writableMapOf("success" to success))

    /**
     * Starts one fetch per requested channel, all at the same time, and resolves once a result has
     * been collected for each. Results land in an ObservableArrayList, and its insert callback
     * checks the count after every add. A failed fetch adds a placeholder WalletDetails whose
     * linked flag is false, so it still counts toward the total. The reply array follows the order
     * in which results arrive, not the order of the request. For example, with three channels the
     * promise resolves on the third add.
     */
    fun getWalletsDetails(walletChannels: ReadableArray, callback: Promise) {
        val walletResults = ObservableArrayList<Any>()
        walletResults.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
            override fun onItemRangeInserted(sender: ObservableList<Any>?, positionStart: Int, itemCount: Int) {
                resolveWhenAllFetched()
            }

            // Resolves once every requested wallet channel has produced a result.
            fun resolveWhenAllFetched() {
                // Resolves only when the collected count equals the number of requested channels;
                // earlier inserts do nothing.
                if (walletResults.size == walletChannels.size()) {
                    val response = emptyWritableArray()
                    for (item in walletResults) {
                        var walletMap: WritableNativeMap? = null
                        // Wallet balances are sent as text with the rupee sign in front. For
                        // example, a balance of 250.0 becomes "₹250.0".
                        if (item is WalletDetails) {
                            val balance = item.balance
                            walletMap = writableMapOf(
                                "walletChannel" to item.wallet.toString(),
                                "isLinked" to item.isLinked,
                                "balance" to "\u20b9$balance",
                                "accountExist" to item.accountExists,
                                "creditLimit" to item.creditLimit,
                                "debitLimit" to item.debitLimit
                            )
                        } else if (item is PayLaterAvailbilityDetails) {
                            // Pay-later results are always reported under the LAZYPAY channel
                            // value with a null balance, and without the account or limit keys
                            // that wallets carry.
                            walletMap = writableMapOf(
                                "walletChannel" to DepositChannel.LAZYPAY.rawValue,
                                "isLinked" to item.isLinked,
                                "balance" to null
                            )
                        }
                        response.pushMap(walletMap)
                    }
                    callback.resolve(writableMapOf("response" to response))
                }
            }

            override fun onChanged(sender: ObservableList<Any>?) {}

            override fun onItemRangeChanged(sender: ObservableList<Any>?, positionStart: Int, itemCount: Int) {}

            override fun onItemRangeMoved(sender: ObservableList<Any>?, fromPosition: Int, toPosition: Int, itemCount: Int) {}

            override fun onItemRangeRemoved(sender: ObservableList<Any>?, positionStart: Int, itemCount: Int) {}
        })
        // Each entry is read as a map of strings with keys "base64", "checkSum" (camel case,
        // unlike the "checksum" key elsewhere) and "walletChannel". A missing key becomes an empty
        // string.
        for (wallet in toSerializableList(walletChannels)) {
            val base64 = (wallet as HashMap<String, String>)["base64"] ?: ""
            val checkSum = wallet["checkSum"] ?: ""
            val walletChannel = wallet["walletChannel"] ?: ""
            // A LAZYPAY entry goes to the pay-later lookup with LAZY_PAY instead of the wallet
            // lookup; continue skips the wallet fetch for it.
            if (isLazyPay(walletChannel)) {
                paymentService.fetchPayLaterDetails(base64, checkSum, object : ResponseListener<PayLaterAvailbilityDetails> {
                    override fun onEvent(response: Response<PayLaterAvailbilityDetails>) {
                        when (response) {
                            is Response.Complete -> walletResults.add(response.data)
                            is Response.Error -> walletResults.add(WalletDetails(Wallet.valueOf(walletChannel), false, null))
                            else -> Unit
                        }
                    }
                }, PayLaterEnum.LAZY_PAY)
                continue
            }
            paymentService.fetchWalletDetails(base64, checkSum, Wallet.valueOf(walletChannel), object : ResponseListener<WalletDetails> {
                override fun onEvent(response: Response<WalletDetails>) {
                    when (response) {
                        is Response.Complete -> walletResults.add(response.data)
                        is Response.Error -> walletResults.add(WalletDetails(Wallet.valueOf(walletChannel), false, null))
                        else -> Unit
                    }
                }
            })
        }
    }

    /**
     * Compares against DepositChannel.LAZYPAY's raw value, which is the form JS sends for that
     * channel.
     */
    private fun isLazyPay(walletChannel: String): Boolean =
        DepositChannel.LAZYPAY.rawValue == walletChannel

    /**
     * Fetches a single wallet. Unlike the list variant, an unrecognised wallet name rejects the
     * promise instead of resolving it, and the success map also carries transactionPossible.
     */
    fun getWalletDetails(data: ReadableMap, callback: Promise) {
        val base64 = data.getString("base64").orEmpty()
        val checkSum = data.getString("checksum").orEmpty()
        val walletName = data.getString("wallet").orEmpty()
        // runCatching turns the IllegalArgumentException from valueOf on an unknown name into
        // null, which the check below treats as unsupported.
        val wallet = runCatching { Wallet.valueOf(walletName) }.getOrNull()
        if (wallet == null) {
            callback.reject(ErrorModel("${data.getString("wallet")} Wallet channel Not supported"))
            return
        }
        paymentService.fetchWalletDetails(base64, checkSum, wallet, object : ResponseListener<WalletDetails> {
            override fun onEvent(response: Response<WalletDetails>) {
                when (response) {
                    is Response.Complete -> {
                        val details = response.data
                        val balance = details.balance
                        val walletMap = writableMapOf(
                            "walletChannel" to details.wallet.toString(),
                            "isLinked" to details.isLinked,
                            "balance" to "\u20b9$balance",
                            "accountExist" to details.accountExists,
                            "creditLimit" to details.creditLimit,
                            "debitLimit" to details.debitLimit,
                            "transactionPossible" to details.transactionPossible
                        )
                        callback.resolve(wrapData(walletMap))
                    }
                    is Response.Error -> callback.resolve(errorMap(response.throwable as? ErrorResult))
                    else -> Unit
                }
            }
        })
    }

    /**
     * Pays from the wallet balance, with the outcome able to arrive by two paths: the
     * activity-result callback registered for code 900, or the client's listener. Both resolve
     * {"data": {"success": true}} on success. With no current activity it resolves errorMap(null),
     * whose code is null and message is "something went wrong".
     */
    private fun payViaWalletAutoDebit(map: ReadableMap, callback: Promise) {
        val base64 = map.getString("base64").orEmpty()
        val checkSum = map.getString("checksum").orEmpty()
        val walletName = map.getString("wallet").orEmpty()
        val wallet = runCatching { Wallet.valueOf(walletName) }.getOrNull()
        val walletBalance = map.getDouble("walletBalance")
        val activity = Dream11ReactBridge.reactContextReference().get()?.currentActivity
        if (activity != null) {
            if (wallet != null) {
                ActivityResultDispatcher.registerActivityResultCallback { requestCode, resultCode, intent ->
                    if (requestCode == 900) {
                        if (resultCode == Activity.RESULT_OK) {
                            callback.resolve(wrapData(writableMapOf("success" to true)))
                        } else {
                            callback.resolve(intentErrorMap(intent))
                        }
                    }
                }
                paymentService.payWithWalletBalance(activity, 900, base64, checkSum, wallet, walletBalance, "", object : ResponseListener<PaymentResult> {
                    override fun onEvent(response: Response<PaymentResult>) {
                        when (response) {
                            is Response.Complete -> callback.resolve(wrapData(writableMapOf("success" to true)))
                            is Response.Error -> callback.resolve(errorMap(response.throwable as? ErrorResult))
                            else -> Unit
                        }
                    }
                })
            }
        } else {
            callback.resolve(errorMap(null))
        }
    }

    /**
     * The wallet named in the map takes precedence, and the wallet argument gates the call and
     * serves as the fallback. For example, payViaUpi passes PAYTM, so PAYTM is used when the map's
     * "wallet" is missing or not a Wallet name.
     */
    private fun payViaWallet(map: ReadableMap, promise: Promise, wallet: Wallet?) {
        val base64 = map.getString("base64").orEmpty()
        val checkSum = map.getString("checksum").orEmpty()
        val walletName = map.getString("wallet").orEmpty()
        val selectedWallet = runCatching { Wallet.valueOf(walletName) }.getOrNull()
        val activity = Dream11ReactBridge.reactContextReference().get()?.currentActivity
        if (activity != null) {
            if (wallet != null) {
                // Registered before the payment screen starts, so a result for code 900 has a
                // listener waiting.
                paymentSuccessCB(900, promise)
                paymentService.payWithWalletOffer(activity, 900, base64, checkSum, selectedWallet ?: wallet, "")
            }
        } else {
            promise.resolve(errorMap(null))
        }
    }

    /**
     * Reads appName as a DepositChannel. In the SDK flow only GOOGLEPAY and PHONEPE proceed: the
     * first through payUpiWithOffer and the second through collectUpiWithOffer. Anything else
     * resolves the generic code -1 error. Outside the SDK flow, the raw appName is passed to the
     * UPI-app intent flow, unless wallet redirect is enabled and the name matches the configured
     * redirect app, in which case the PAYTM wallet flow runs.
     */
    fun payViaUpi(data: ReadableMap, callback: Promise) {
        val appName = data.getString("appName").orEmpty()
        val base64 = data.getString("base64").orEmpty()
        val checkSum = data.getString("checksum").orEmpty()
        val isSdkFlow = data.getBoolean("isSdkFlow")
        Dream11ReactBridge.reactContextReference().get()?.currentActivity?.let { activity ->
            val channel = runCatching { DepositChannel.valueOf(appName) }.getOrNull()
            if (isSdkFlow) {
                when (toUpi(channel)) {
                    UPI.GPAY -> {
                        paymentSuccessCB(989, callback)
                        paymentService.payUpiWithOffer(activity, 989, base64, checkSum, "")
                    }
                    UPI.PHONEPE -> {
                        paymentSuccessCB(989, callback)
                        paymentService.collectUpiWithOffer(activity, 989, base64, checkSum, "")
                    }
                    else -> callback.resolve(intentErrorMap(null))
                }
            } else {
                if (automatorFeature.isWalletRedirectEnabled() && appName == automatorFeature.walletRedirectAppName()) {
                    payViaWallet(data, callback, Wallet.PAYTM)
                } else {
                    paymentSuccessCB(989, callback)
                    paymentService.payWithUpiApp(activity, 989, base64, checkSum, appName)
                }
            }
        }
    }

    /**
     * Shared result hook for the UPI and VPA flows. It ignores results whose code differs from
     * requestCode. A matching RESULT_OK resolves {"data": {"success": true}}, and any other result
     * code resolves the error parsed from the intent.
     */
    private fun paymentSuccessCB(requestCode: Int, callback: Promise) {
        ActivityResultDispatcher.registerActivityResultCallback { code, resultCode, intent ->
            if (requestCode == code) {
                if (resultCode == Activity.RESULT_OK) {
                    callback.resolve(wrapData(writableMapOf("success" to true)))
                } else {
                    callback.resolve(intentErrorMap(intent))
                }
            }
        }
    }

    /**
     * Reports which UPI apps can be used. Entries marked isSdkFlow each get an availability check
     * through the SDK, and all other entries share one lookup against the installed apps. The
     * sources are merged, subscribed on the IO scheduler and observed on the main thread. Each
     * emitted list is appended to availableList, and doFinally resolves with whatever was gathered
     * once the merged stream ends or is disposed. For example, one GOOGLEPAY SDK entry and two
     * intent entries give two sources.
     */
    private fun getUPIApps(map: ReadableMap, callback: Promise) {
        val base64 = map.getString("base64").orEmpty()
        val checkSum = map.getString("checksum").orEmpty()
        val availableList = ArrayList<UPIApp>()
        val intentApps = ArrayList<UPIApp>()
        val sdkApps = ArrayList<UPIApp>()
        val upiApps = map.getArray("upiApps")
        if (upiApps != null) {
            val apps = toSerializableList(upiApps)
            if (apps != null) {
                for (app in apps) {
                    app as HashMap<*, *>
                    val appName = app["appName"] as? String
                    // A missing or non-boolean isSdkFlow counts as false, so the app goes to the
                    // intent lookup.
                    val isSdkFlow = app["isSdkFlow"] as? Boolean ?: false
                    // An entry without a string appName ends the method here, before any lookup is
                    // started.
                    if (appName == null) {
                        return
                    }
                    if (isSdkFlow) {
                        sdkApps.add(UPIApp(appName, true))
                        continue
                    }
                    intentApps.add(UPIApp(appName, false))
                }
            }
        }
        val sources = ArrayList<Observable<List<UPIApp>>>()
        for (app in sdkApps) {
            // SDK names other than GOOGLEPAY or PHONEPE add no source, so those apps are absent
            // from the reply.
            when (DepositChannel.safeValueOf(app.appName)) {
                DepositChannel.GOOGLEPAY -> sources.add(fetchUpiSdkApps(UPI.GPAY, base64, checkSum))
                DepositChannel.PHONEPE -> sources.add(fetchUpiSdkApps(UPI.PHONEPE, base64, checkSum))
                else -> Unit
            }
        }
        // Always added, even when intentApps is empty, so the merge has at least one source.
        sources.add(fetchUpiIntentApps(intentApps, base64, checkSum))
        Observable.merge(sources)
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .doFinally {
                callback.resolve(wrapData(writableMapOf("apps" to upiAppsToArray(availableList))))
            }
            .subscribe { availableList.addAll(it) }
    }

    /**
     * Converts the gathered apps into the array JS expects, copying each app's name, flow type and
     * availability flag.
     */
    private fun upiAppsToArray(apps: List<UPIApp>): ReadableArray {
        val array = WritableNativeArray()
        for (app in apps) {
            array.pushMap(
                writableMapOf(
                    "appName" to app.appName,
                    "isSdkFlow" to app.isSdkFlow,
                    "isAvailable" to app.isAvailable
                )
            )
        }
        return array
    }

    /**
     * Wraps the client's app listing in an Observable; what it emits is decided by
     * PackageInstalledListener, which receives the emitter and the app name. If the React context
     * reference is empty, nothing is requested.
     */
    internal fun isUpiAppAvailable(appName: String, base64: String, checkSum: String): Observable<Boolean> =
        Observable.create<Boolean> { emitter ->
            val context = Dream11ReactBridge.reactContextReference().get()
            if (context != null) {
                paymentService.fetchUpiApps(context, base64, checkSum, PackageInstalledListener(emitter, appName))
            }
        }

    /**
     * Same pattern as isUpiAppAvailable, but the listener matches against a package name instead
     * of an app name.
     */
    internal fun isPackageAvailable(packageName: String, base64: String, checkSum: String): Observable<Boolean> =
        Observable.create<Boolean> { emitter ->
            val context = Dream11ReactBridge.reactContextReference().get()
            if (context != null) {
                paymentService.fetchUpiApps(context, base64, checkSum, PackageNameMatchListener(emitter, packageName))
            }
        }

    /**
     * Runs one app listing for all intent-flow apps; AvailableUpiAppsListener receives the emitter
     * and the candidate list and decides what gets emitted.
     */
    private fun fetchUpiIntentApps(apps: List<UPIApp>, base64: String, checkSum: String): Observable<List<UPIApp>> =
        Observable.create<List<UPIApp>> { emitter ->
            val context = Dream11ReactBridge.reactContextReference().get()
            if (context != null) {
                paymentService.fetchUpiApps(context, base64, checkSum, AvailableUpiAppsListener(emitter, apps))
            }
        }

    /**
     * Asks the client whether the given SDK is usable. InitSettingsListener gets the emitter along
     * with the same credentials.
     */
    private fun fetchUpiSdkApps(upi: UPI, base64: String, checkSum: String): Observable<List<UPIApp>> =
        Observable.create<List<UPIApp>> { emitter ->
            paymentService.checkUpiAvailability(upi, base64, checkSum, InitSettingsListener(emitter, upi, base64, checkSum))
        }

    /**
     * Inverse of toUpi: GPAY maps to GOOGLEPAY, PHONEPE maps to PHONEPE, and any other UPI value
     * gives null.
     */
    fun toDepositChannel(upi: UPI): DepositChannel? =
        when (upi) {
            UPI.GPAY -> DepositChannel.GOOGLEPAY
            UPI.PHONEPE -> DepositChannel.PHONEPE
            else -> null
        }

    /**
     * Public entry to isPackageAvailable for callers outside this module.
     */
    fun getPackageTask(packageName: String, base64: String, checkSum: String): Observable<Boolean> =
        isPackageAvailable(packageName, base64, checkSum)

    /**
     * Public entry to isUpiAppAvailable for callers outside this module.
     */
    fun getAppTask(appName: String, base64: String, checkSum: String): Observable<Boolean> =
        isUpiAppAvailable(appName, base64, checkSum)

    /**
     * Spreads the map's entries as pairs into writableMapOf, so each key keeps its value.
     */
    fun toWritableMap(map: Map<String, Any?>): WritableNativeMap = writableMapOf(*map.toList().toTypedArray())

    /**
     * Only the two SDK-backed channels map to a UPI value; null or any other channel gives null,
     * which payViaUpi treats as an error.
     */
    private fun toUpi(channel: DepositChannel?): UPI? =
        when (channel) {
            DepositChannel.GOOGLEPAY -> UPI.GPAY
            DepositChannel.PHONEPE -> UPI.PHONEPE
            else -> null
        }

    /**
     * Decides whether the SDK flow can be shown. With isSdkFlow set, the app name must map to GPAY
     * or PHONEPE, and SdkAvailabilityListener resolves the promise; otherwise the code -1 error is
     * resolved. Without it, the installed UPI apps are listed through the application's React
     * context, and UpiAppLookupListener resolves.
     */
    private fun initUpiPayment(data: ReadableMap, promise: Promise) {
        val base64 = data.getString("base64").orEmpty()
        val checkSum = data.getString("checksum").orEmpty()
        val appName = data.getString("appName").orEmpty()
        if (data.getBoolean("isSdkFlow")) {
            val upi = when (runCatching { DepositChannel.valueOf(appName) }.getOrNull()) {
                DepositChannel.GOOGLEPAY -> UPI.GPAY
                DepositChannel.PHONEPE -> UPI.PHONEPE
                else -> null
            }
            if (upi == null) {
                promise.resolve(intentErrorMap(null))
                return
            }
            paymentService.checkUpiAvailability(upi, base64, checkSum, SdkAvailabilityListener(promise, appName))
        } else {
            val reactContext = DreamApplication.getInstance().reactContext
            paymentService.fetchUpiApps(reactContext, base64, checkSum, UpiAppLookupListener(promise, appName))
        }
    }

    /**
     * All the work runs on the main thread. Missing credentials are only reported to tracking, and
     * the bank flow still starts. The code-600 result callback is registered before startBankFlow
     * so the result is caught.
     */
    private fun payViaNetBanking(map: ReadableMap, promise: Promise) {
        runOnMainThread {
            val base64 = map.getString("base64").orEmpty()
            val checkSum = map.getString("checksum").orEmpty()
            val bankCode = map.getString("bankCode").orEmpty()
            checkAndTrackPaymentAuthParams(base64, checkSum, bankCode)
            ActivityResultDispatcher.registerActivityResultCallback { requestCode, resultCode, intent ->
                if (requestCode == 600) {
                    if (resultCode == Activity.RESULT_OK) {
                        promise.resolve(wrapData(writableMapOf("success" to true)))
                    } else {
                        promise.resolve(intentErrorMap(intent))
                    }
                }
            }
            Dream11ReactBridge.reactContextReference().get()?.currentActivity?.let { activity ->
                paymentService.startBankFlow(activity, base64, checkSum, bankCode, 600)
            }
        }
    }

    /**
     * Sends one PaymentAuthError event when any of the three values is blank, recording which ones
     * were blank. For example, a blank base64 alone sends {"base64": true, "checksum": false,
     * "bankCode": false}. Nothing is sent when all three are present.
     */
    private fun checkAndTrackPaymentAuthParams(base64: String, checkSum: String, bankCode: String) {
        runSafely {
            if (base64.isBlank() || checkSum.isBlank() || bankCode.isBlank()) {
                val tracker = automatorFeature as EventTracker
                val properties = mutableMapOf<String, Any>()
                properties["base64"] = base64.isBlank()
                properties["checksum"] = checkSum.isBlank()
                properties["bankCode"] = bankCode.isBlank()
                trackCustomEvent(tracker, "PaymentAuthError", properties)
            }
        }
    }

    /**
     * Pays with a saved card token under request code 909. An unknown or missing consentType falls
     * back to ConsentType.NONE. Success is reported as {"data": {"isSuccess": true}}, using a
     * different key than the other flows.
     */
    fun payViaCard(data: ReadableMap, callback: Promise) {
        val base64 = data.getString("base64").orEmpty()
        val checkSum = data.getString("checksum").orEmpty()
        val cardToken = data.getString("cardToken").orEmpty()
        val cvv = data.getString("cvv").orEmpty()
        val consentType = data.getString("consentType").orEmpty()
        val safeConsent = runCatching { ConsentType.valueOf(consentType) }.getOrNull() ?: ConsentType.NONE
        Dream11ReactBridge.reactContextReference().get()?.currentActivity?.let { activity ->
            ActivityResultDispatcher.registerActivityResultCallback { requestCode, resultCode, intent ->
                if (requestCode == 909) {
                    if (resultCode == Activity.RESULT_OK) {
                        callback.resolve(wrapData(writableMapOf("isSuccess" to true)))
                    } else {
                        callback.resolve(intentErrorMap(intent))
                    }
                }
            }
            paymentService.payWithCardToken(activity, 909, base64, checkSum, cvv, cardToken, safeConsent)
        }
    }

    /**
     * Pays with a new card and asks for it to be saved, under request code 899. The last two
     * CardDetails fields are passed as empty strings. Success sends "success" as the string
     * "true", not a boolean, so JS must compare accordingly.
     */
    fun saveAndPay(data: ReadableMap, callback: Promise) {
        val base64 = data.getString("base64").orEmpty()
        val checkSum = data.getString("checksum").orEmpty()
        val cardNumber = data.getString("cardNumber").orEmpty()
        val cvv = data.getString("cvv").orEmpty()
        val month = data.getInt("month")
        val year = data.getInt("year")
        val consentType = data.getString("consentType").orEmpty()
        val cardDetails = CardDetails(cardNumber, cvv, month, year, "", "")
        Dream11ReactBridge.reactContextReference().get()?.currentActivity?.let { activity ->
            ActivityResultDispatcher.registerActivityResultCallback { requestCode, resultCode, intent ->
                if (requestCode == 899) {
                    if (resultCode == Activity.RESULT_OK) {
                        callback.resolve(wrapData(writableMapOf("success" to "true")))
                    } else {
                        callback.resolve(intentErrorMap(intent))
                    }
                }
            }
            val safeConsent = runCatching { ConsentType.valueOf(consentType) }.getOrNull() ?: ConsentType.NONE
            paymentService.saveCard(activity, 899, base64, checkSum, cardDetails, safeConsent)
        }
    }

    /**
     * Looks up card details from the card number, using the NORMAL BIN flow. Loading events are
     * ignored, and errors resolve the mapped ErrorResult.
     */
    private fun fetchBinInfo(data: ReadableMap, promise: Promise) {
        val base64 = data.getString("base64").orEmpty()
        val checkSum = data.getString("checksum").orEmpty()
        val cardNumber = data.getString("cardNumber").orEmpty()
        paymentService.fetchBinInfo(
            base64, checkSum, cardNumber, BinDetailsPaymentFlow.NORMAL,
            object : ResponseListener<BinInfo> {
                override fun onEvent(response: Response<BinInfo>) {
                    when (response) {
                        is Response.Loading -> Unit
                        is Response.Error -> promise.resolve(errorMap(response.throwable as ErrorResult))
                        is Response.Complete -> {
                            val binInfo = response.data
                            // health may be null; then message, icon and colours are null and
                            // shouldBlock is false. shouldBlock needs both a DOWN status and
                            // the shouldBlock flag, so DOWN with the flag false or null
                            // gives false.
                            val health = binInfo.health
                            // tokenisationKnowMoreData may be null. Then both arrays stay empty
                            // and headerText is null, but the keys are still sent.
                            val tokenData = binInfo.consentData.tokenisationKnowMoreData
                            val messages = WritableNativeArray()
                            tokenData?.longMessages?.forEach { messages.pushString(it) }

                            val bullets = WritableNativeArray()
                            tokenData?.bulletPointers?.forEach { bullets.pushString(it) }

                            promise.resolve(
                                wrapData(
                                    writableMapOf(
                                        "cardBin" to binInfo.bin,
                                        "cardIssuer" to binInfo.issuer,
                                        "cardType" to binInfo.binMetaData.brand,
                                        "artwork" to binInfo.binMetaData.src,
                                        "message" to health?.message,
                                        "disablePayment" to health?.disablePayment,
                                        "shouldBlock" to (health?.healthStatus == HealthStatus.DOWN &&
                                            health?.shouldBlock == true),
                                        "icon" to health?.icon,
                                        "textColor" to health?.textColor,
                                        "consentType" to binInfo.consentData.consentType.toString(),
                                        "tokenisationMessages" to writableMapOf(
                                            "consentMessage" to binInfo.consentData.consentMessage,
                                            "consentInfoText" to binInfo.consentData.consentInfoText,
                                            "disableMessage" to binInfo.consentData.disableMessage,
                                            "pennyDropInfoText" to binInfo.consentData.pennyDropMessage
                                        ),
                                        "tokenisationKnowMoreDetails" to writableMapOf(
                                            "headerText" to tokenData?.headerText,
                                            "longMessages" to messages,
                                            "bulletPointers" to bullets
                                        ),
                                        "preselectConsent" to binInfo.consentData.preSelectConsent
                                    )
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Runs the pay-later payment directly through the client, with no activity and no request
     * code, and resolves on the listener alone.
     */
    fun payViaPayLater(data: ReadableMap, callback: Promise) {
        val base64 = data.getString("base64").orEmpty()
        val checkSum = data.getString("checksum").orEmpty()
        paymentService.runPayment(base64, checkSum, object : ResponseListener<PaymentResult> {
            override fun onEvent(response: Response<PaymentResult>) {
                when (response) {
                    is Response.Complete -> callback.resolve(wrapData(writableMapOf("success" to true)))
                    is Response.Error -> callback.resolve(errorMap(response.throwable as? ErrorResult))
                    else -> Unit
                }
            }
        })
    }

    /**
     * Opens the pay-later link screen under request code 506, which is also the code linkWallet
     * uses. Success resolves walletChannel with isLinked and success set to true. Failure adds
     * walletChannel at the top level of the error map. An unknown payLaterOption falls back to
     * LAZY_PAY.
     */
    private fun linkPayLater(map: ReadableMap, promise: Promise) {
        val base64 = map.getString("base64").orEmpty()
        val checkSum = map.getString("checksum").orEmpty()
        val payLater = map.getString("payLaterOption").orEmpty()
        Dream11ReactBridge.reactContextReference().get()?.currentActivity?.let { activity ->
            ActivityResultDispatcher.registerActivityResultCallback { requestCode, resultCode, intent ->
                if (requestCode == 506) {
                    if (resultCode == Activity.RESULT_OK) {
                        val result = writableMapOf("walletChannel" to payLater)
                        result.putBoolean("isLinked", true)
                        result.putBoolean("success", true)
                        promise.resolve(wrapData(result))
                    } else {
                        val result = intentErrorMap(intent)
                        result.putString("walletChannel", payLater)
                        promise.resolve(result)
                    }
                }
            }
            val payLaterOption = runCatching { PayLaterEnum.valueOf(payLater) }.getOrNull() ?: PayLaterEnum.LAZY_PAY
            paymentService.payWithPayLater(activity, 506, base64, checkSum, payLaterOption)
        }
    }

    /**
     * Unlinks through the client's checkPayLater call. It resolves the boolean the client returns
     * as "success", or the error map. An unknown option defaults to LAZY_PAY, as in linkPayLater.
     */
    private fun unlinkPayLater(map: ReadableMap, promise: Promise) {
        val base64 = map.getString("base64").orEmpty()
        val checkSum = map.getString("checksum").orEmpty()
        val payLater = map.getString("payLaterOption").orEmpty()
        val listener = object : ResponseListener<Boolean> {
            override fun onEvent(response: Response<Boolean>) {
                when (response) {
                    is Response.Error -> promise.resolve(errorMap(response.throwable as? ErrorResult))
                    is Response.Complete -> promise.resolve(wrapData(writableMapOf("success" to response.data)))
                    else -> Unit
                }
            }
        }
        val payLaterOption = runCatching { PayLaterEnum.valueOf(payLater) }.getOrNull() ?: PayLaterEnum.LAZY_PAY
        paymentService.checkPayLater(base64, checkSum, listener, payLaterOption)
    }

    /**
     * Unlike link and unlink, an unknown payLaterOption is not defaulted: null goes both to the
     * client and to the reply's walletChannel.
     */
    fun fetchPayLaterDetails(data: ReadableMap, callback: Promise) {
        val base64 = data.getString("base64").orEmpty()
        val checkSum = data.getString("checksum").orEmpty()
        val payLater = data.getString("payLaterOption").orEmpty()
        val listener = object : ResponseListener<PayLaterAvailbilityDetails> {
            override fun onEvent(response: Response<PayLaterAvailbilityDetails>) {
                when (response) {
                    is Response.Complete -> callback.resolve(
                        wrapData(
                            writableMapOf(
                                "walletChannel" to runCatching { PayLaterEnum.valueOf(payLater) }.getOrNull(),
                                "isLinked" to response.data.isLinked,
                                "isEligible" to response.data.isEligible,
                                "balance" to null
                            )
                        )
                    )
                    is Response.Error -> callback.resolve(errorMap(response.throwable as? ErrorResult))
                    else -> Unit
                }
            }
        }
        paymentService.fetchPayLaterDetails(
            base64, checkSum, listener, runCatching { PayLaterEnum.valueOf(payLater) }.getOrNull()
        )
    }

    /**
     * Registers the code-506 handler and then opens the client's link screen. On RESULT_OK the
     * "result" extra is parsed into a Result, and its data is written back to JSON and read again
     * as WalletDetails to get isLinked. A missing extra, or null at any step, gives isLinked
     * false. Other result codes fall back to the LINK_WALLET_FAILED message when the intent
     * carries no error.
     */
    fun linkWallet(walletChannel: String, base64: String, checkSum: String, callback: Promise) {
        ActivityResultDispatcher.registerActivityResultCallback { requestCode, resultCode, intent ->
            if (requestCode == 506) {
                if (resultCode == Activity.RESULT_OK) {
                    val result = writableMapOf(
                        "isLinkingFlow" to true,
                        "walletChannel" to walletChannel
                    )
                    var isLinked: Boolean? = false
                    if (intent != null && intent.hasExtra("result")) {
                        isLinked = intent.getStringExtra("result")
                            ?.let { Gson().fromJson(it, Result::class.java) }
                            ?.data
                            ?.let { Gson().toJson(it, Any::class.java) }
                            ?.let { Gson().fromJson(it, WalletDetails::class.java) }
                            ?.isLinked
                    }
                    result.putBoolean("isLinked", isLinked ?: false)
                    callback.resolve(wrapData(result))
                } else {
                    callback.resolve(intentErrorMap(intent, PaymentErrorMessages.LINK_WALLET_FAILED))
                }
            }
        }
        Dream11ReactBridge.reactContextReference().get()?.currentActivity?.let { activity ->
            paymentService.linkWallet(activity, 506, base64, checkSum, Wallet.valueOf(walletChannel))
        }
    }

    /**
     * A successful unlink replies with unlinkedMap wrapped under "data", and a failure replies
     * with the ErrorResult map.
     */
    fun unlinkWallet(walletChannel: String, base64: String, checkSum: String, callback: Promise) {
        paymentService.unlinkWallet(base64, checkSum, Wallet.valueOf(walletChannel), object : ResponseListener<UnlinkResult> {
            override fun onEvent(response: Response<UnlinkResult>) {
                when (response) {
                    is Response.Complete -> callback.resolve(wrapData(unlinkedMap(walletChannel)))
                    is Response.Error -> callback.resolve(errorMap(response.throwable as? ErrorResult))
                    else -> Unit
                }
            }
        })
    }

    /**
     * With isLinkingFlow set, this only starts the link screen under code 506 and returns without
     * resolving; linkWalletResult can turn that screen's result into a reply. Otherwise it
     * unlinks: LAZYPAY goes through checkPayLater and other wallets through unlinkWallet. Replies
     * here are not wrapped under "data", unlike unlinkWallet.
     */
    fun handleWalletLinking(
        activity: Activity?,
        isLinkingFlow: Boolean,
        walletChannel: String,
        base64: String,
        checkSum: String,
        callback: Promise
    ) {
        if (isLinkingFlow) {
            if (activity != null) {
                paymentService.linkWallet(activity, 506, base64, checkSum, Wallet.valueOf(walletChannel))
            }
            return
        }
        if (isLazyPay(walletChannel)) {
            paymentService.checkPayLater(base64, checkSum, object : ResponseListener<Boolean> {
                override fun onEvent(response: Response<Boolean>) {
                    when (response) {
                        is Response.Complete -> callback.resolve(unlinkedMap(walletChannel))
                        is Response.Error -> callback.resolve(linkErrorMap(walletChannel, response))
                        else -> Unit
                    }
                }
            })
        } else {
            paymentService.unlinkWallet(base64, checkSum, Wallet.valueOf(walletChannel), object : ResponseListener<UnlinkResult> {
                override fun onEvent(response: Response<UnlinkResult>) {
                    when (response) {
                        is Response.Complete -> callback.resolve(unlinkedMap(walletChannel))
                        is Response.Error -> callback.resolve(linkErrorMap(walletChannel, response))
                        else -> Unit
                    }
                }
            })
        }
    }

    /**
     * Does not check the request code; the caller must pass only the link screen's result. The
     * reply is unwrapped. On failure it always carries the fixed error text and isLinked false. It
     * reads isLinked from the intent with the same JSON round trip as linkWallet.
     */
    fun linkWalletResult(resultCode: Int, intent: Intent?, walletChannel: String?, callback: Promise) {
        val result = writableMapOf(
            "isLinkingFlow" to true,
            "walletChannel" to walletChannel
        )
        if (resultCode == Activity.RESULT_OK) {
            var isLinked: Boolean? = false
            if (intent != null && intent.hasExtra("result")) {
                isLinked = intent.getStringExtra("result")
                    ?.let { Gson().fromJson(it, Result::class.java) }
                    ?.data
                    ?.let { Gson().toJson(it, Any::class.java) }
                    ?.let { Gson().fromJson(it, WalletDetails::class.java) }
                    ?.isLinked
            }
            result.putBoolean("isLinked", isLinked ?: false)
            callback.resolve(result)
        } else {
            result.putBoolean("isLinked", false)
            result.putString("error", "Wallet Linked Failed")
            callback.resolve(result)
        }
    }

    /**
     * Error reply for the unlink paths, using the throwable's message as plain text instead of a
     * code and message pair.
     */
    private fun linkErrorMap(walletChannel: String, error: Response.Error<*>): WritableNativeMap =
        writableMapOf(
            "isLinkingFlow" to false,
            "error" to error.throwable.message,
            "walletChannel" to walletChannel
        )

    /**
     * Reply for a finished unlink, marking the channel as not linked and not in the linking flow.
     */
    private fun unlinkedMap(walletChannel: String): WritableNativeMap =
        writableMapOf(
            "isLinkingFlow" to false,
            "isLinked" to false,
            "walletChannel" to walletChannel
        )

    fun createWalletAccount(
        activity: Activity,
        base64: String,
        checkSum: String,
        firstName: String,
        lastName: String,
        dob: String,
        pan: String,
        shouldWithdraw: Boolean,
        withdrawAmount: Double?
    ) {
        // Request code 9898 is the one handleWalletAccountResult matches; no promise is involved.
        paymentService.linkDreamXWallet(
            activity, 9898, base64, checkSum,
            DreamXWalletInfo(KycInfo(pan, firstName, lastName, dob), shouldWithdraw, withdrawAmount)
        )
    }

    /**
     * Only request code 9898, the one createWalletAccount uses, is handled. The outcome reaches JS as
     * a "withdraw_to_wallet" event, not through a promise.
     */
    fun handleWalletAccountResult(requestCode: Int, resultCode: Int, intent: Intent?, walletName: String, appFeature: AppFeature) {
        if (requestCode == 9898) {
            if (resultCode == Activity.RESULT_OK) {
                var response: String? = null
                var amount = 0.0
                if (intent != null && intent.hasExtra("result")) {
                    // The data field is written back to JSON and read as PaymentResult. That
                    // result's amount, if present, becomes a double, and the whole result is
                    // written back as the response string.
                    val paymentResult = intent.getStringExtra("result")
                        ?.let { Gson().fromJson(it, Result::class.java) }
                        ?.data
                        ?.let { Gson().fromJson(Gson().toJson(it, Any::class.java), PaymentResult::class.java) }
                    if (paymentResult != null) {
                        paymentResult.amount?.let { amount = it.toDouble() }
                        response = Gson().toJson(paymentResult, PaymentResult::class.java)
                    }
                }
                // When no amount is found the event carries "0.0", the default above turned into
                // text.
                trackWalletLinkedSuccessfullyEvent(appFeature, walletName, amount.toString())
                val reactContext = DreamApplication.getInstance().reactContext
                val payload = WritableNativeMap()
                payload.putBoolean("isSuccess", true)
                payload.putString("response", response)
                ReactEventEmitter.emit(reactContext, "withdraw_to_wallet", RNEvent.Params.Data(payload), false)
            } else {
                // With a "result" extra, an event is emitted only if it holds an error; an extra
                // without one emits nothing and still returns here.
                if (intent != null && intent.hasExtra("result")) {
                    val error = intent.getStringExtra("result")
                        ?.let { Gson().fromJson(it, Result::class.java) }
                        ?.error
                    if (error != null) {
                        trackWalletLinkedErrorEvent(appFeature, walletName, error.description)
                        val reactContext = DreamApplication.getInstance().reactContext
                        val payload = WritableNativeMap()
                        payload.putBoolean("isSuccess", false)
                        payload.putString("message", error.description)
                        payload.putString("errorCode", error.code)
                        ReactEventEmitter.emit(reactContext, "withdraw_to_wallet", RNEvent.Params.Data(payload), false)
                    }
                    return
                }
                // Reached when there is no parsable "result" extra at all: it tracks an empty
                // message and emits a bare failure.
                trackWalletLinkedErrorEvent(appFeature, walletName, "")
                val reactContext = DreamApplication.getInstance().reactContext
                val payload = WritableNativeMap()
                payload.putBoolean("isSuccess", false)
                ReactEventEmitter.emit(reactContext, "withdraw_to_wallet", RNEvent.Params.Data(payload), false)
            }
        }
    }

    /**
     * Builds the wallet-linked event for the withdraw flow, with NATIVE as its source and the
     * amount passed as text.
     */
    private fun trackWalletLinkedSuccessfullyEvent(appFeature: AppFeature, walletName: String, amount: String) {
        runSafely {
            val flowName = FlowName("withdraw")
            val eventAmount = EventAmount(amount)
            val eventWalletName = EventWalletName(walletName)
            val source = EventSource("NATIVE")
            appFeature.trackEvent(WalletLinkedEvent(source, flowName, eventAmount, eventWalletName))
        }
    }

    /**
     * Reports the link failure under the "withdraw" flow, keeping the wallet name and whatever
     * message the caller had.
     */
    private fun trackWalletLinkedErrorEvent(appFeature: AppFeature, walletName: String, errorMessage: String?) {
        runSafely {
            trackWalletLinkError(appFeature, errorMessage, walletName, "withdraw")
        }
    }

    /**
     * Checks the raw base64 and checksum strings first. If either is missing, the promise is
     * rejected without looking at the instrument. Unknown instrument or action strings become
     * null, and each null falls through to the unsupportedOperation rejection. For example, "CARD"
     * with "DELETE" calls deleteSavedCard with the map's cardToken, or an empty string if it is
     * absent.
     */
    fun performAction(instrument: String, action: String, data: ReadableMap, callback: Promise) {
        val base64 = data.getString("base64")
        val checkSum = data.getString("checksum")
        if (base64 != null && checkSum != null) {
            val instrumentType = runCatching { Instrument.valueOf(instrument) }.getOrNull()
            val actionType = runCatching { InstrumentAction.valueOf(action) }.getOrNull()
            when (instrumentType) {
                Instrument.CARD -> when (actionType) {
                    InstrumentAction.FETCH -> fetchSavedCards(base64, checkSum, callback)
                    InstrumentAction.DELETE -> deleteSavedCard(base64, checkSum, data.getString("cardToken").orEmpty(), callback)
                    InstrumentAction.PAY -> payViaCard(data, callback)
                    InstrumentAction.SAVE_AND_PAY -> saveAndPay(data, callback)
                    InstrumentAction.FETCH_BIN_INFO -> fetchBinInfo(data, callback)
                    else -> callback.reject(unsupportedOperation(instrument, action))
                }
                Instrument.PAY_LATER -> when (actionType) {
                    InstrumentAction.FETCH -> fetchPayLaterDetails(data, callback)
                    InstrumentAction.PAY -> payViaPayLater(data, callback)
                    InstrumentAction.LINK -> linkPayLater(data, callback)
                    InstrumentAction.UNLINK -> unlinkPayLater(data, callback)
                    else -> callback.reject(unsupportedOperation(instrument, action))
                }
                Instrument.WALLET -> {
                    // The wallet handlers take plain strings, so the keys are read again here,
                    // with missing values turned into empty strings.
                    val walletBase64 = data.getString("base64").orEmpty()
                    val walletCheckSum = data.getString("checksum").orEmpty()
                    val walletChannel = data.getString("wallet").orEmpty()
                    when (actionType) {
                        InstrumentAction.FETCH -> getWalletDetails(data, callback)
                        InstrumentAction.PAY -> payViaWalletAutoDebit(data, callback)
                        InstrumentAction.LINK -> linkWallet(walletChannel, walletBase64, walletCheckSum, callback)
                        InstrumentAction.UNLINK -> unlinkWallet(walletChannel, walletBase64, walletCheckSum, callback)
                        else -> callback.reject(unsupportedOperation(instrument, action))
                    }
                }
                Instrument.UPI -> when (actionType) {
                    InstrumentAction.FETCH -> getUPIApps(data, callback)
                    InstrumentAction.PAY -> payViaUpi(data, callback)
                    InstrumentAction.CHECK_SHOULD_SHOW_SDK -> initUpiPayment(data, callback)
                    InstrumentAction.PAY_WITH_VPA -> payWithVpa(data, callback)
                    else -> callback.reject(unsupportedOperation(instrument, action))
                }
                Instrument.NET_BANKING -> when (actionType) {
                    InstrumentAction.PAY -> payViaNetBanking(data, callback)
                    else -> callback.reject(unsupportedOperation(instrument, action))
                }
                else -> callback.reject(unsupportedOperation(instrument, action))
            }
            return
        }
        // Reached only when base64 or checksum is missing; the promise is rejected rather than
        // resolved with an error map.
        callback.reject(ErrorModel("Authentication params insufficient"))
    }

    /**
     * Pays to a VPA under request code 768, with the result hook registered first. Nothing is
     * resolved here when there is no current activity.
     */
    private fun payWithVpa(map: ReadableMap, promise: Promise) {
        val base64 = map.getString("base64").orEmpty()
        val checkSum = map.getString("checksum").orEmpty()
        val vpaId = map.getString("vpaId").orEmpty()
        Dream11ReactBridge.reactContextReference().get()?.currentActivity?.let { activity ->
            paymentSuccessCB(768, promise)
            paymentService.payWithVpa(activity, 768, base64, checkSum, vpaId)
        }
    }

    /**
     * Uses the enum name when the instrument parses, otherwise the raw string. For example, "FOO"
     * with "BAR" gives "Unsupported Operation on FOO for action BAR".
     */
    private fun unsupportedOperation(instrument: String, action: String): ErrorModel {
        val instrumentType: Any = runCatching { Instrument.valueOf(instrument) }.getOrNull() ?: instrument
        return ErrorModel("Unsupported Operation on $instrumentType for action $action")
    }

    /**
     * Nests a payload as {"data": map}, the success shape JS reads.
     */
    private fun wrapData(map: WritableNativeMap): WritableNativeMap =
        writableMapOf("data" to map)

    /** A failed payment screen's result as JS gets it: the net-banking callback's name for intentErrorMap. */
    fun parseResult(intent: Intent?): WritableNativeMap = intentErrorMap(intent)

    /**
     * Reads the "result" extra as a Result and reports its error code and description. If the
     * intent, the extra or the error is missing, it returns code -1 with the given message, or
     * "Something went wrong" when none is given.
     */
    private fun intentErrorMap(intent: Intent?, message: String? = null): WritableNativeMap {
        if (intent != null && intent.hasExtra("result")) {
            val error = intent.getStringExtra("result")
                ?.let { Gson().fromJson(it, Result::class.java) }
                ?.error
            if (error != null) {
                return writableMapOf(
                    "error" to writableMapOf(
                        "code" to error.code,
                        "message" to error.description
                    )
                )
            }
        }
        return writableMapOf(
            "error" to writableMapOf(
                "code" to -1,
                "message" to (message ?: "Something went wrong")
            )
        )
    }

    /**
     * A null result gives code null and the lowercase message "something went wrong", which
     * differs from intentErrorMap's fallback of code -1 and a capitalised message.
     */
    private fun errorMap(result: ErrorResult?): WritableNativeMap =
        writableMapOf(
            "error" to writableMapOf(
                "code" to result?.code,
                "message" to (result?.description ?: "something went wrong")
            )
        )

    /**
     * isAvailable is mutable and starts as false; getUPIApps builds entries without it, and its
     * lookups can set it before the reply is built.
     */
    data class UPIApp(
        val appName: String,
        val isSdkFlow: Boolean,
        var isAvailable: Boolean = false
    ) : Serializable
}
