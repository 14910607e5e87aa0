package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.crop.NativeCameraPickerActivity
import com.app.dream11.crop.NativeCropActivity
import com.app.dream11.crop.NativeImagePickerActivity
import com.app.dream11.crop.NativeVideoPickerActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents
import com.app.dream11.social.contactsync.db.ContactDatabase
import com.google.android.gms.common.api.ResolvableApiException
import common.AppController
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import java.io.Serializable
import java.lang.ref.WeakReference
import o.ContactsResult
import o.NetBankingLauncher
import o.ProgressDialogHelper
import o.ReactBridge as ActivityResultDispatcher
import shared.AppFeatureDelegate
import shared.PermissionResultListener
import shared.requestPermission as askPermission
import shared.runOnMainThread

/**
 * The app's main React bridge module. Made by the registered package for each React context, it keeps that
 * context for the native helpers that reach React without a module of their own.
 */
class Dream11ReactBridge(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    init {
        contextReference = WeakReference(context)
    }

    val appFeature: AppFeatureDelegate by lazy(AppFeatureProvider)

    val loginFeature by lazy(LoginFeatureProvider)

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

    /** Opens the in-house wallet's onboarding as the JSI module reads its data; its outcome reaches JS as an event. */
    @ReactMethod
    fun createWalletAccount(data: ReadableMap) {
        currentActivity ?: return
        ActivityResultDispatcher.registerActivityResultCallback(CreateWalletAccountCallback(data.getString("walletName"), this))
        navigation.createWalletAccount(data)
    }

    /** Opens the bank's page for a net-banking payment (request code 600, the one its callback takes). */
    @ReactMethod
    fun payViaNetBanking(base64: String, checkSum: String, bankCode: String, promise: Promise) {
        val activity = currentActivity ?: return
        ActivityResultDispatcher.registerActivityResultCallback(NetBankingActivityResultCallback(promise))
        NetBankingLauncher.startNetBanking(activity, base64, checkSum, bankCode, 600)
    }

    internal fun bridgeContext(): ReactApplicationContext = reactApplicationContext

    /** The JSI module's navigation, on this context: the flows the bridge starts go the same way. */
    private val navigation by lazy { D11ReactJSIModuleImpl(reactApplicationContext) }

    /** Opens a flow by name: a deep link, a React route, an outside action or a native flow state (see [StartFlowAction]). */
    @ReactMethod
    fun startFlow(name: String, args: ReadableMap?) = runOnMainThread(StartFlowAction(name, this, args))

    internal fun redirectToDeepLink(args: ReadableMap?) = navigation.redirectToDeepLink(args)

    internal fun checkAngGetExternalIntent(name: String, args: ReadableMap?): Intent? =
        navigation.checkAngGetExternalIntent(name, args)

    internal fun getIntentForScreen(state: FlowState): Intent = navigation.getIntentForScreen(state)

    /**
     * The pickers: each opens over the current screen and sends its outcome to JS, the image and video pickers as
     * NATIVE_PICKER_EVENT, the camera as NATIVE_CAMERA_EVENT, the crop of a file as NATIVE_CROP_EVENT.
     */
    @ReactMethod
    fun openImagePicker(shouldCompress: Boolean) =
        openPicker(Intent(reactApplicationContext, NativeImagePickerActivity::class.java).putExtra("shouldCompress", shouldCompress))

    @ReactMethod
    fun openVideoPicker() = openPicker(Intent(reactApplicationContext, NativeVideoPickerActivity::class.java))

    @ReactMethod
    fun openCamera(shouldCrop: Boolean) =
        openPicker(Intent(reactApplicationContext, NativeCameraPickerActivity::class.java).putExtra("shouldCrop", shouldCrop))

    @ReactMethod
    fun cropImage(imagePath: String) =
        openPicker(Intent(reactApplicationContext, NativeCropActivity::class.java).putExtra("imagePath", imagePath))

    private fun openPicker(intent: Intent) {
        currentActivity?.startActivity(intent)
    }

    private val progressFactory = IndefiniteProgressFactory(reactApplicationContext)
    private var progress: ProgressDialogHelper? = null

    /** Shows the indefinite "please wait" dialog on the current screen, in place of one shown before. */
    @ReactMethod
    fun showProgressDialog() = runOnMainThread {
        progress?.dismissDelayed()
        progress = progressFactory().apply { show() }
    }

    @ReactMethod
    fun hideProgressDialog() = runOnMainThread {
        progress?.dismissDelayed()
        progress = null
    }

    /** The app init's version-update rules (GET /init/v3); a failed fetch rejects. */
    @ReactMethod
    fun getAppInit(promise: Promise) {
        AppController().getAppInitObservable().subscribeOn(Schedulers.io())
            .subscribe(AppInitCallback(promise)::invoke) { promise.reject(it) }
    }

    /**
     * Downloads the app's update from [args]' `appUrl` once storage may be written (at once from Android 11 on);
     * a refusal reaches JS as its `downloadAppUpdate` event (see [AppUpdateCallbacks]).
     */
    @ReactMethod
    fun downloadAppUpdate(args: ReadableMap) {
        val callbacks = AppUpdateCallbacks(args, this, this)
        navigation.requestWriteToExternal(args.toSerializableMap(), { callbacks.onAvailable() }, callbacks::onFailed)
    }

    internal fun startAppUpdate(args: ReadableMap) = navigation.startAppUpdate(args.toSerializableMap())

    internal fun appUpdateError() = navigation.appUpdateError()

    @Suppress("UNCHECKED_CAST")
    private fun ReadableMap.toSerializableMap() = toHashMap() as HashMap<String, Serializable>

    /** The preview of a link (title, description, image, host); a page that can't be read gets no answer. */
    @ReactMethod
    fun getLinkPreview(url: String, promise: Promise) {
        ServiceFactory.getInstance().serviceProvider.urlPreviewService.fetchPreview(url)
            .subscribe(LinkPreviewCallback(promise)::invoke, LinkPreviewErrorHandler::invoke)
    }

    /** The synced phone contacts whose name, number or team name holds the text: those on the app first, then the others. */
    @ReactMethod
    fun getContacts(searchValue: String, promise: Promise) {
        Single.fromCallable {
            val contacts = ContactDatabase.db.contactDao()
            ContactsResult(contacts.searchRegisteredContacts(searchValue), contacts.searchUnregisteredContacts(searchValue))
        }.subscribeOn(Schedulers.io()).subscribe(ContactsSuccessCallback(promise)::invoke, ContactsErrorCallback(promise)::invoke)
    }

    /**
     * Opens the GIF sheet for a chat group on the current screen; the media picked resolves the promise (see
     * [GifSelectionListener]), and the sheet's type choices and searches are tracked with the group's properties.
     */
    @ReactMethod
    fun showGifBottomSheet(groupId: String, groupIdRaw: String?, source: String, index: Int, isPrivate: Boolean,
                           isReply: Boolean, promise: Promise) = runOnMainThread {
        val activity = currentActivity as? FragmentActivity ?: return@runOnMainThread
        GifBottomSheet().apply {
            mListener = GifSelectionListener(promise, groupId, groupIdRaw, source, index, isPrivate, this@Dream11ReactBridge, isReply)
        }.show(activity.supportFragmentManager, "chat_gif")
    }

    /** The group's properties that the GIF sheet's events carry. */
    internal fun addCommonEvents(event: NewEvents, groupId: String, isPrivate: Boolean, index: Int, source: String,
                                 isReply: Boolean, groupIdRaw: String?) {
        event.addProperty("groupId", groupId).addProperty("isPrivate", isPrivate).addProperty("index", index)
            .addProperty("source", source).addProperty("isReply", isReply)
        groupIdRaw?.let { event.addProperty("groupIdRaw", it) }
    }

    /** Logs the user out everywhere and clears the session; JS hears true whether the server took the request or not. */
    @ReactMethod
    fun logout(promise: Promise) {
        Observable.defer(loginFeature::logOutUser)
            .subscribe(LogoutSuccessCallback(promise)::invoke, LogoutErrorCallback(promise)::invoke)
    }

    /** Asks for an Android permission: "granted", "denied", or "blocked" when the system won't ask again. */
    @ReactMethod
    fun requestPermission(permission: String, promise: Promise) {
        val activity = currentActivity
        val callback = PermissionResultCallback(promise)
        askPermission(permission, PermissionResultListener { granted ->
            when {
                granted -> callback.onGranted()
                activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> callback.onDenied()
                else -> callback.onBlocked()
            }
        }, activity, PERMISSION_REQUEST)
    }

    /** Asks the system to turn precise location on: true once it is on, false when it stays off or can't be asked. */
    @ReactMethod
    fun requestLocationSettings(promise: Promise) {
        val activity = currentActivity ?: return promise.resolve(false)
        val listener = LocationSettingsListener(promise, this)
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_INTERVAL_MS).build()
        LocationServices.getSettingsClient(activity)
            .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request).build())
            .addOnSuccessListener { listener.onSuccess() }
            .addOnFailureListener { listener.onFailure(it) }
            .addOnCanceledListener { listener.onCancel() }
    }

    /** A check the user can resolve shows the system's dialog (its result comes back as request 212); else false. */
    internal fun handleLocationSettingRequestFailure(e: Exception, promise: Promise) {
        val activity = currentActivity
        if (e !is ResolvableApiException || activity == null) return promise.resolve(false)
        ActivityResultDispatcher.registerStartActivityCallback(LocationSettingResultCallback(promise))
        e.startResolutionForResult(activity, 212)
    }

    companion object {
        const val NAME = "Dream11ReactBridge"
        private const val PERMISSION_REQUEST = 204
        private const val LOCATION_INTERVAL_MS = 10_000L

        private var contextReference = WeakReference<ReactApplicationContext>(null)

        /** The React context of the last bridge made; empty before the first. */
        @JvmStatic
        fun reactContextReference(): WeakReference<ReactApplicationContext> = contextReference
    }
}

/** The bridge's React context and current screen, as its flow action reads them. */
internal val Dream11ReactBridge.reactApplicationContext: ReactApplicationContext get() = bridgeContext()

internal val Dream11ReactBridge.currentActivity: Activity? get() = bridgeContext().currentActivity
