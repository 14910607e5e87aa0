/*
 * Hosts the React Native home screen and relays native launch work, deep-link flow states, update
 * prompts and mobile-verify prompts to React as named events. onCreate reads the "route" extra to
 * decide whether this is a plain launcher start, and only then runs the launcher startup: launch
 * marks, native start, prefetching and init settings. Native navigation reaches React through
 * emitRNEvent as a FLIP_NAVIGATE payload. The appInit result from sendUpdateRequest, the
 * updateCheckRequested flag set by startUpdateFlow, and footerUpdateEnabled from the Play Store
 * manager together decide which update dialog, banner or verify sheet appears. onDestroy releases
 * the subscriptions, the verify sheet and the application lifecycle callbacks.
 */
package com.app.dream11.dream11

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState
import com.app.dream11.chat.groups.GroupJoinBottomSheet
import com.app.dream11.chat.groups.IGroupJoinListener
import com.app.dream11.core.factory.ServiceFactory
import core.AppStartupHelper
import com.app.dream11.mobileverify.MobileVerifyBottomSheet
import com.app.dream11.model.AppInit
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents
import com.app.dream11.newhome.PlayStoreAppUpdateManager
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import com.garmeza.feature.react.ReactRoute
import com.garmeza.react.utils.UserLogLifecycleObserver
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.bridge.WritableNativeMap
import common.AppController
import o.VersionUpdateUtils as AppUpdateHelper
import common.AppVersionInfo
import common.CallbackKeyGenerator
import common.CrashReporter as ErrorLogger
import fonts.EventDispatcher
import common.EventLabel
import common.EventSource
import o.ReactBridge as FLIPRouteManager
import fonts.FeatureFactory as FeatureConfig
import o.DeviceInfoCollector as FlipAdapter
import shared.ReactRouteParams as HomeLaunchArgs
import shared.RouteBundles as HomeLaunchArgsMapper
import common.HomeUtils
import common.KeyValueStorage
import common.LaunchEvent
import common.OpenUrlDetector
import common.PipListener
import common.PipManager
import common.RNEvent
import common.ReactEventEmitter
import shared.AppReactActivityDelegate as ReactHomeDelegate
import app.Converters as ReactMapConverter
import o.HomeController
import o.HomePrefetcher
import common.ReactNavigator
import common.ReactScreenLauncher
import com.clevertap.android.sdk.ActivityLifecycleCallback as SdkInitializer
import common.SplashHelper
import common.StateStack
import fonts.AsyncRunner as TaskRunner
import common.UpdateClickEvent
import common.UpdateEvents
import o.UserLogSink as UserLogConfig
import common.VerificationHelper
import java.io.Serializable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

@Suppress("TooManyFunctions")
open class ReactHomeActivity : BaseActivity() {

    companion object {
        /**
         * Builds an intent for this activity. A flags value of -1 means no flags are added, so -1
         * itself can't be passed as a flag. launchArgs is handed to HomeLaunchArgsMapper.toBundle
         * as is, null included.
         */
        fun createIntent(context: Context, launchArgs: HomeLaunchArgs?, flags: Int = -1) =
            Intent(context, ReactHomeActivity::class.java)
                .apply {
                    if (flags != -1) {
                        addFlags(flags)
                    }
                    putExtras(HomeLaunchArgsMapper.toBundle(launchArgs))
                }

        /**
         * API 31 check that decides whether the platform splash screen is installed in onCreate.
         */
        private fun isAndroid12OrAbove(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S // 31
        }
    }

    /**
     * State names sent to React in the "<route>_state" events from setupEventListener; only
     * Resumed and Paused are emitted there.
     */
    enum class ActivityState {
        Resumed, Paused, Stopped
    }

    /**
     * Kept so handleFlowState can dismiss an earlier invite sheet before acting on a new flow
     * state.
     */
    private var groupJoinBottomSheet: GroupJoinBottomSheet? = null
    /**
     * Held so onDestroy can dismiss the sheet if it is still added.
     */
    private var mobileVerifySheet: MobileVerifyBottomSheet? = null
    /**
     * Created only when in-app update is enabled. Every use is null-safe, so with the feature off,
     * update checks and result forwarding do nothing.
     */
    private var appUpdateManager: PlayStoreAppUpdateManager? = null
    /**
     * Subscription to the app-init request; onDestroy disposes it if it is still active.
     */
    private var appInitDisposable: Disposable? = null
    /**
     * Application-wide callbacks from setupEventListener, kept so onDestroy can unregister them.
     * Otherwise the application would keep invoking them after this activity is gone.
     */
    private var routeStateCallbacks: Application.ActivityLifecycleCallbacks? = null
    /**
     * Set in onRestart. Once true, onResume and onPostResume skip the signup fetch and the
     * ScreenLoaded event, so those run only on this instance's first start.
     */
    private var restarted = false
    /**
     * Set only by startUpdateFlow and never cleared here. Until it is true, updateAppInit shows
     * nothing, and emitRNEvent, openUrl and the contest-join wrapper emit no React events.
     */
    private var updateCheckRequested = false
    /**
     * Holds what the Play Store manager last reported about update availability.
     * collectUpdateFlags and the footer case of onHeaderOrFooter read it.
     */
    private var footerUpdateEnabled = false
    var updateVisible = false
    /**
     * Latest app-init result. startUpdateFlow and showUpdateDialogIfNeeded do nothing while it is
     * null.
     */
    private var appInit: AppInit? = null
    fun setAppInit(value: AppInit?) {
        appInit = value
    }
    private val homeController: HomeController by lazy {
        HomeController()
    }
    val storage: KeyValueStorage by lazy {
        DreamApplication.getInstance().getKeyValueStorage()
    }
    private val disposable by lazy {
        CompositeDisposable()
    }

    /**
     * Named after the runtime class, so a subclass logs under its own simple name.
     */
    private val userLogLifeCycleObsr by lazy {
        UserLogLifecycleObserver(this::class.java.simpleName, DreamApplication.getInstance() as UserLogConfig)
    }

    /**
     * The same instance is added and removed in onPictureInPictureModeChanged, so it must stay one
     * stable object.
     */
    private val eventListeners: PipListener = object : PipListener {
        override fun onPipEvent() {
            // Registered only to track picture-in-picture state; nothing to do here
        }
    }

    /**
     * The delegate loads the React module whose name FLIPRouteManager.moduleName() returns.
     */
    override fun createReactActivityDelegate(): ReactActivityDelegate {
        return ReactHomeDelegate(this, FLIPRouteManager.moduleName())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // True when the intent has no "route" extra or only a blank one. For example, route
        // "Withdrawal" gives false, which skips the splash theme and all launcher startup below.
        val shouldSkipSplashAnimation = intent.extras?.getString("route")?.isNotBlank()?.not() ?: true
        // Installed before super.onCreate, as the splash-screen library requires, and only on API
        // 31 and above.
        if (isAndroid12OrAbove()) {
            installSplashScreen()
        }
        // Themes are applied before super.onCreate so the window is created with them.
        if (shouldSkipSplashAnimation) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                SplashHelper.applySplashTheme(this)
            } else {
                SplashHelper.applyTheme(this, 2131952314, false)
            }
        }
        super.onCreate(null)

        // Launcher-only startup. A launch that carries a route skips StateStack setup and all
        // launch tracking.
        if (shouldSkipSplashAnimation) {
            performLauncherOnCreate()
            StateStack.instance().setupFor(appController.getUserState())
            AppStartupHelper.onAppLaunch()
            AppStartupHelper.trackFirstLaunch()
            AppStartupHelper.trackAppOpen()
            AppStartupHelper.handleIntentExtras(intent)
        }

        // The callback writes update availability into footerUpdateEnabled. Registering the
        // manager as an observer ties its work to this activity's lifecycle.
        if (HomeUtils.isInAppUpdateEnabled) {
            appUpdateManager = PlayStoreAppUpdateManager(this) { isAvailable ->
                setFooterUpdateEnabled(isAvailable)
            }
            lifecycle.addObserver(
                appUpdateManager as LifecycleObserver,
            )
        }

        // Always true in this class; a subclass can override it to keep the default window
        // background.
        if (isRNBottomTabsEnabled()) {
            window.setBackgroundDrawableResource(R.drawable.bg_white_no_corners)
        }

        // Screens with text input resize the window for the keyboard. Any other route, or no
        // route, keeps the default soft-input mode.
        when (intent.getStringExtra("route")) {
            "MiniProfile",
            "GroupChatWindow",
            "PrivateContest",
            "DMChatWindow",
            "AddCashPayments",
            "Withdrawal",
            "GroupInfo",
            "UPCTextField",
            -> window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        window.apply {
            statusBarColor = ContextCompat.getColor(this@ReactHomeActivity, 2131099868)
        }

        // The app-init request starts on every create, launcher or not. Its result is stored for
        // startUpdateFlow.
        sendUpdateRequest()

        registerFragmentCallbacks()

        // Registered once per create and unregistered in onDestroy through routeStateCallbacks.
        setupEventListener()
        FlipAdapter.initialize(
            appController,
            homeController,
            resources
        )
    }

    /**
     * The OpenUrlDetector marks follow launch order: start, intent parsed, init settings
     * requested, setup done, then screen loaded and flushed in sendScreenLoaded. Moving a step
     * changes what each mark measures.
     */
    private fun performLauncherOnCreate() {
        appController.onLauncherCreate()
        OpenUrlDetector.handleIntent(intent)
        OpenUrlDetector.markLaunchStart()
        OpenUrlDetector.markIntentParsed()
        // The verification check runs off the main thread.
        TaskRunner.runInBackground {
            showVerifyIfNeeded()
        }
        // Native start runs once per process; a later launcher create finds it already started and
        // skips it.
        if (!DreamApplication.getInstance().isNativeStarted()) {
            DreamApplication.getInstance().startNative()
        }
        getInitSettings()
        OpenUrlDetector.markInitSettingsRequested()
        // The home's queries start while React loads the home.
        val features = DreamApplication.getInstance().getSignupData()
        HomePrefetcher(features.loginFeature, features.prefetchFeature).run {
            loadUpcomingMatches()
            loadMyMatches()
            loadOffers()
            loadPromotionalMatches()
        }
        OpenUrlDetector.markLaunchSetupDone()
        // Only a launch without a data URI is marked organic; a launch opened by URI leaves that
        // mark unset.
        if (!hasDataUri()) {
            OpenUrlDetector.markOrganicLaunch()
        }
        OpenUrlDetector.attachApplication(DreamApplication.getInstance())
        // A failure in the SDK registration is logged and does not stop the rest of startup.
        try {
            SdkInitializer.register(DreamApplication.getInstance())
        } catch (e: Throwable) {
            ErrorLogger.logException(e)
        }
        lifecycle.addObserver(userLogLifeCycleObsr as LifecycleObserver)
        // Copies the controller's user-logging flag into storage under is_user_logging_enabled_db
        // on each launcher create.
        storage.putBoolean(
            "is_user_logging_enabled_db",
            appController.isUserLoggingEnabled(),
        )
        // Despite its name, this sends a launch analytics event labelled with the version name.
        registerAppUpdateCallbacks()
    }

    private fun hasDataUri(): Boolean {
        return intent.data != null
    }

    override fun onRestart() {
        super.onRestart()
        restarted = true
    }

    /**
     * Sends ScreenLoaded with the emulator flag and the runtime class name, refreshes user data,
     * then records the last launch mark and flushes all marks.
     */
    private fun sendScreenLoaded() {
        NewEvents("ScreenLoaded").apply {
            addProperty("isEmulator", HomeUtils.isEmulator())
            addProperty("ActiveScreenName", this@ReactHomeActivity::class.java.simpleName)
        }.let {
            appController.trackEvent(it)
        }
        ServiceFactory.getInstance().serviceProvider.getUserService().refreshUserData()
        OpenUrlDetector.markScreenLoaded()
        OpenUrlDetector.flushLaunchMarks()
    }

    private fun registerAppUpdateCallbacks() {
        val getData = AppVersionInfo.getVersionName()
        val label = EventLabel(getData)
        appController.trackAnalyticsEvent(LaunchEvent(label))
    }

    /**
     * Subscribes with no handlers, so only the side effects of the request matter. Work runs on
     * the io scheduler and results come back on the main thread. The subscription goes into
     * disposable so onDestroy ends it.
     */
    private fun getInitSettings() {
        appController.getInitSettingsObservable().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe().let {
                disposable.add(it)
            }
    }

    /**
     * Called on a background thread from performLauncherOnCreate. It launches verification with
     * the application object only while verification is pending.
     */
    private fun showVerifyIfNeeded() {
        if (appController.getVerificationConfig().isVerificationPending()) {
            VerificationHelper.launch(DreamApplication.getInstance() as Application)
        }
    }

    /**
     * onPostResume runs after onResume, so on a first start ScreenLoaded is tracked after
     * OnResumeHome has been emitted.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (!restarted) {
            sendScreenLoaded()
        }
    }

    /**
     * Every resume registers this activity with FLIPRouteManager and emits OnResumeHome with an
     * empty map. The signup fetch runs only before the first restart.
     */
    override fun onResume() {
        super.onResume()
        if (!restarted) {
            getSignupData()
        }

        FLIPRouteManager.setCurrentActivity(this)

        ReactEventEmitter.emit(
            DreamApplication.getInstance().getReactContext(),
            "OnResumeHome",
            RNEvent.Params.Data(WritableNativeMap()),
            false
        )
    }

    private fun getSignupData() {
        ServiceFactory.getInstance().serviceProvider.getUserService().fetchSignupData()
        appController.syncUserState()
    }

    /**
     * Pairs with OnResumeHome, so React sees OnPauseHome on each pause.
     */
    override fun onPause() {
        super.onPause()
        ReactEventEmitter.emit(
            DreamApplication.getInstance().getReactContext(),
            "OnPauseHome",
            RNEvent.Params.Data(WritableNativeMap()),
            false
        )
    }

    /**
     * Forwards results to the callback FLIPRouteManager holds; if none is set, they are dropped.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        FLIPRouteManager.permissionCallback?.let { permissionsCallback ->
            permissionsCallback.invoke(requestCode, permissions, grantResults)
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Request code 212 goes only to startActivityCallback. Every other code goes to
        // activityResultCallback, and code 1101 also reaches the update manager.
        if (requestCode == 212) {
            FLIPRouteManager.startActivityCallback?.let { callback ->
                callback.invoke(requestCode, resultCode, intent)
            }
        } else {
            FLIPRouteManager.activityResultCallback?.let { callback ->
                callback.invoke(requestCode, resultCode, intent)
            }
            if (requestCode == 1101) {
                appUpdateManager?.onActivityResult(resultCode)
            }
        }
    }

    /**
     * Example: an update that is available and downloaded gives appUpdateAvailable true,
     * showHeaderAppUpdate true and showFooterAppUpdate false. An update available but not
     * downloaded swaps the header and footer flags. With no update reported, appUpdateAvailable is
     * false while showFooterAppUpdate stays true.
     */
    @Suppress("LongMethod")
    open fun collectUpdateFlags(): HashMap<String, Boolean> {
        val flags = HashMap<String, Boolean>()
        // False when the manager is null, that is, when in-app update is disabled.
        val showHeaderUpdate = appUpdateManager?.isUpdateDownloaded() == true
        if (footerUpdateEnabled) {
            flags["appUpdateAvailable"] = true
            flags["showHeaderAppUpdate"] = showHeaderUpdate
            flags["showFooterAppUpdate"] = !showHeaderUpdate
        } else {
            flags["appUpdateAvailable"] = false
            flags["showHeaderAppUpdate"] = false
            flags["showFooterAppUpdate"] = true
        }
        return flags
    }

    /** The side drawer's update item (of either [type]): asks the Play Store for the update again. */
    fun startPlayStoreAppUpdate(type: String) {
        appUpdateManager?.forceCheckForUpdate()
    }

    private fun setFooterUpdateEnabled(value: Boolean) {
        footerUpdateEnabled = value
    }

    /**
     * Cleans up in this order: the init-settings and app-init subscriptions, the verify sheet if
     * still added, the user-log observer, then the application callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
        appInitDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        mobileVerifySheet?.let {
            if (it.isAdded) {
                it.dismiss()
            }
        }
        lifecycle.removeObserver(userLogLifeCycleObsr as LifecycleObserver)
        routeStateCallbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
        routeStateCallbacks = null
    }

    /**
     * Handles two intent shapes. A Flow_State extra is handled first and always returns; otherwise
     * a params bundle is routed by its flowStateName.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null &&
            intent.extras != null &&
            intent.extras?.containsKey("Flow_State") == true
        ) {
            try {
                // A cast failure or handler error is logged, and the method still returns without
                // looking at params.
                val flowState = intent.extras?.get("Flow_State") as FlowState?
                flowState?.let {
                    val handled = handleFlowState(it)
                    if (!handled) {
                        // handleFlowState returns false for any flow other than the invite popup
                        // and RN home; those cases reopen the bottom tabs with default params.
                        openRNHomeBottomTabsRoute(null)
                    }
                }
            } catch (error: Exception) {
                ErrorLogger.logException(error)
            }
            return
        }
        if (intent != null &&
            intent.extras != null &&
            intent.extras?.containsKey("params") == true
        ) {
            val flowStatePayload = intent.extras?.get("params") as? Bundle
            flowStatePayload?.let { bundle ->

                val flowState = bundle.get("flowStateName") as? String
                // Case-insensitive match, so "group_invite" and "GROUP_INVITE" both open the
                // invite popup, but only when groupId is a String.
                if (FlowStates.GROUP_INVITE.name.equals(flowState, true)) {
                    val groupId = bundle.get("groupId") as? String
                    groupId?.let {
                        handleFlowState(GroupInvitePopupFlowState(it))
                    }
                } else {
                    // For the chat group list, if the communities tab can be opened the method
                    // returns without navigating; otherwise it falls through to the generic route.
                    if (FlowStates.CHAT_GROUP_LIST.name.equals(flowState, true)) {
                        if (ReactNavigator.canOpenCommunitiesTab()) {
                            return
                        }
                    }
                    // Every other flowStateName, null included, becomes route params for the
                    // bottom tabs.
                    val route = HomeUtils.toRouteParams(bundle)
                    openRNHomeBottomTabsRoute(route)
                }
            }
        }
    }

    /**
     * Launches a screen only for a params bundle whose flowStateName exactly equals
     * TEAM_PREVIEW_SHARED_TEAM. Unlike onNewIntent, this match is case-sensitive. Every other
     * bundle is ignored.
     */
    override fun postCreate() {
        if (intent != null &&
            intent.extras != null &&
            intent.extras?.containsKey("params") == true
        ) {
            val flowStatePayload = intent.extras?.get("params") as? Bundle
            flowStatePayload?.let { bundle ->
                val flowState = bundle.get("flowStateName") as String?
                if (flowState != null && flowState == FlowStates.TEAM_PREVIEW_SHARED_TEAM.name) {
                    // The bundle's source is sent as both sourceScreen and previousScreen. Ids and
                    // ranks the bundle doesn't carry are sent as -1, and each launch gets a new
                    // callbackKey.
                    val params = bundleOf(
                        "site" to bundle.get("siteId"),
                        "tourId" to bundle.get("tourID"),
                        "matchId" to bundle.get("matchId"),
                        "sourceScreen" to bundle.get("source"),
                        "previousScreen" to bundle.get("source"),
                        "currentUserId" to homeController.currentUser.userId,
                        "sharedTeamChannelUrl" to bundle.get("channelUrl"),
                        "sharedTeamDate" to bundle.get("sharedTeamDate"),
                        "snapshotId" to bundle.get("snapshotId"),
                        "shouldQueryUserTeam" to true,
                        "callbackKey" to CallbackKeyGenerator.newKey(),
                        "userId" to -1,
                        "contestId" to -1,
                        "teamId" to -1,
                        "rank" to -1,
                        "currentUserTeamId" to -1,
                        "currentUserRank" to -1,
                        "shouldShowExpertUpdateView" to bundle.getBoolean("shouldShowExpertUpdateView"),
                    )
                    ReactScreenLauncher.launch(this, ReactRoute.TeamPreview, params)
                }
            }
        }
    }

    /**
     * Any open invite sheet is dismissed first, even when the new flow state is not handled.
     */
    override fun handleFlowState(flowState: FlowState?): Boolean {
        groupJoinBottomSheet?.dismiss()
        val canHandleSheet = when (flowState?.flowState) {
            FlowStates.GROUP_INVITE_POPUP -> {
                // flowState can't be null here, because the when matched one of its values.
                openGroupBottomsheet(flowState!!)
                true
            }

            FlowStates.RN_HOME -> {
                openRNHomeBottomTabsRoute(null)
                true
            }

            else -> {
                false
            }
        }
        return canHandleSheet
    }

    /**
     * Shows the join sheet only when extras hold a String groupId and the user is not already a
     * member. Otherwise nothing happens, and the field keeps any earlier sheet.
     */
    fun openGroupBottomsheet(flowSate: FlowState, listener: IGroupJoinListener? = null) {
        if (flowSate.extras.containsKey("groupId") && flowSate.extras.get("groupId") is String) {
            val groupId = flowSate.extras.get("groupId") as String
            if (!HomeUtils.isGroupMember(groupId)) {
                groupJoinBottomSheet = GroupJoinBottomSheet(this, flowSate, listener)
                groupJoinBottomSheet?.show()
            }
        }
    }

    /**
     * Builds default bottom-tabs params from feature flags, then overlays the caller's map, so
     * caller keys override the defaults.
     */
    private fun openRNHomeBottomTabsRoute(map: Map<String, Serializable>? = null) {
        val route = ReactRoute.BottomTabs
        val defaultParams = HashMap<String, Serializable>()

        val winnersFlag = FeatureConfig.getInstance().getWinnersFeature().isEnabled()
        val chatsFlag = FeatureConfig.getInstance().getChatFeature().isEnabled()
        val rewardsCenter: Boolean = FeatureConfig.getInstance().getAppFeature().isRewardPositionCenter()

        // Falls back to "cricket" when there is no game config or no slug.
        val slug = appController.getGameConfig()?.wlsSlug ?: "cricket"
        defaultParams["slug"] = slug
        defaultParams["sports"] = ReactNavigator.getSpinFeatureId()
        defaultParams["isRewardPositionCenter"] = rewardsCenter
        defaultParams["shouldShowChats"] = chatsFlag
        defaultParams["shouldShowRewards"] = true
        defaultParams["shouldShowWinners"] = winnersFlag

        // initialRoute is renamed to screenName. For example, {initialRoute: "Chats"} ends as
        // screenName "Chats", with initialRoute removed.
        if (!map.isNullOrEmpty()) {
            defaultParams.putAll(map)
            if (defaultParams.containsKey("initialRoute")) {
                defaultParams["screenName"] = defaultParams["initialRoute"] as Serializable
                defaultParams.remove("initialRoute")
            }
        }
        // Set after the merge, so any featureAndDrsflags the caller passes is replaced.
        val featureAndDrsFlags = ReactNavigator.matchCentreFeature.getReactFlags()
        defaultParams["featureAndDrsflags"] = featureAndDrsFlags
        // Sent with the default NAVIGATE mode, and only once updateCheckRequested is true.
        emitRNEvent(defaultParams, route.name)
    }

    /**
     * Results are handled on the main thread, and a null result is ignored.
     */
    private fun sendUpdateRequest() {
        appInitDisposable = appController.getAppInitObservable().observeOn(
            AndroidSchedulers.mainThread(),
        ).subscribeOn(Schedulers.io())
            .subscribe(
                {
                    if (it != null) {
                        setAppInit(it)
                        updateAppInit(it)
                    }
                },
                {
                    // Errors of this request are ignored
                },
            )
    }
    /**
     * With in-app update off, or custom update on, a forced update shows the dialog and holds back
     * mobile verify. Otherwise only the verify sheet is considered. Either way nothing shows until
     * startUpdateFlow has run; startUpdateFlow covers the case where app-init arrived earlier.
     */
    private fun updateAppInit(it: AppInit) {
        if (!HomeUtils.isInAppUpdateEnabled || homeController.isCustomUpdateEnabled()) {
            val shouldUpdate = AppUpdateHelper.isForceUpdate(it.versionUpdateModel)
            if (updateCheckRequested) {
                showUpdateDialogIfNeeded()
                if (!shouldUpdate) {
                    showMobileVerifyIfNeeded()
                }
            }
        } else if (updateCheckRequested) {
            // Show Mobile-Verify sheet
            showMobileVerifyIfNeeded()
        }
    }

    open fun showMobileVerifyIfNeeded() {
        if (!AppController.isMobileVerified()) {
            showMobileVerify()
        }
    }

    /**
     * The sheet is created even while the activity is finishing; it is stored but not shown.
     */
    open fun showMobileVerify() {
        mobileVerifySheet = MobileVerifyBottomSheet()
        if (!isFinishing && !supportFragmentManager.isDestroyed) {
            mobileVerifySheet?.show(supportFragmentManager, "")
        }
    }

    /**
     * The comparison ignores case, so "ISFROMHEADER" also counts as a header click. Header clicks
     * always resolve the update; footer clicks act only while an update has been reported.
     */
    open fun onHeaderOrFooter(from: String?) {
        when {
            "isFromHeader".equals(from, true) -> showUpdateHeader("top")
            footerUpdateEnabled -> showUpdateHeader("bottom")
        }
    }

    /**
     * "top" or "bottom" goes into the click event as the position; the update type is always
     * "optional".
     */
    private fun showUpdateHeader(value: String) {
        resolveAppUpdate()
        sendUpdateClicked("Version")
        sendAppUpdateClickedEvent("optional", value)
    }

    private fun resolveAppUpdate() {
        if (HomeUtils.isInAppUpdateEnabled) {
            appUpdateManager?.forceCheckForUpdate()
        }
    }

    /**
     * value must not be null; a null throws NullPointerException at the !!.
     */
    fun sendUpdateClicked(value: String?) {
        val label = EventLabel(value!!)
        val source = EventSource("Home")
        appController.trackAnalyticsEvent(UpdateClickEvent(label, source))
    }

    /**
     * Runs on a background thread. updateType must be non-null, and because the !! sits inside the
     * block, a null fails there rather than in the caller.
     */
    fun sendAppUpdateClickedEvent(updateType: String?, position: String?) {
        TaskRunner.runInBackground {
            UpdateEvents.sendClickEvent(
                appController.getEventDispatcher() as EventDispatcher,
                "UpdateBottomSheet",
                "active",
                position,
                updateType!!,
            )
        }
    }

    /**
     * Registered recursively (true), so fragments in child fragment managers also reach the
     * fragment tracker.
     */
    private fun registerFragmentCallbacks() {
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                    super.onFragmentPaused(fm, f)
                    DreamApplication.getInstance().getFragmentTracker().onFragmentPaused(f)
                }

                override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStopped(fm, f)
                    DreamApplication.getInstance().getFragmentTracker().onFragmentStopped(f)
                }

                override fun onFragmentResumed(
                    fm: FragmentManager,
                    f: Fragment,
                ) {
                    super.onFragmentResumed(fm, f)
                    DreamApplication.getInstance().getFragmentTracker().onFragmentResumed(f)
                }
            },
            true,
        )
    }
    /**
     * Both this and setGroupValue delegate to homeController's group state.
     */
    fun isGroupValid(groupId: String): Boolean = homeController.checkGroup(groupId)

    fun setGroupValue(
        value: Boolean,
        groupId: String,
    ) = homeController.updateGroupState(value, groupId)

    /**
     * These callbacks fire for every activity in the application, not just this one. Each resume
     * or pause of any activity emits "<route>_state" using this activity's route: route
     * "GroupInfo" gives "GroupInfo_state", and no route gives "_state".
     */
    private fun setupEventListener() {
        application.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(
                    p0: Activity,
                    p1: Bundle?,
                ) {
                }

                override fun onActivityStarted(p0: Activity) {
                }

                override fun onActivityResumed(p0: Activity) {
                    ReactEventEmitter.emit(
                        DreamApplication.getInstance().getReactContext(),
                        (intent?.getStringExtra("route") ?: "") + "_state",
                        RNEvent.Params.Data(hashMapOf("state" to ActivityState.Resumed.toString())),
                        false,
                    )
                }

                override fun onActivityPaused(p0: Activity) {
                    ReactEventEmitter.emit(
                        DreamApplication.getInstance().getReactContext(),
                        (intent?.getStringExtra("route") ?: "") + "_state",
                        RNEvent.Params.Data(hashMapOf("state" to ActivityState.Paused.toString())),
                        false,
                    )
                }

                override fun onActivityStopped(p0: Activity) {
                }

                override fun onActivitySaveInstanceState(
                    p0: Activity,
                    p1: Bundle,
                ) {
                }

                override fun onActivityDestroyed(p0: Activity) {
                }
            }.also { routeStateCallbacks = it },
        )
    }

    /**
     * Same as emitRNEvent, but with PUSH instead of NAVIGATE.
     */
    fun sendRNEvent(
        params: Map<String, Serializable>,
        routeName: String,
    ) {
        emitRNEvent(params, routeName, FlipNavigate.PUSH)
    }

    open fun isRNBottomTabsEnabled() = true

    /**
     * The payload holds routeName, isNative false, a copy of params as routeParams and the
     * navigate mode's rawValue. It is converted to a writable map and sent as FLIP_NAVIGATE.
     */
    fun emitRNEvent(
        params: Map<String, Serializable>,
        routeName: String,
        navigate: FlipNavigate = FlipNavigate.NAVIGATE,
    ) {
        val extraData = HashMap<String, Any>()
        extraData["routeName"] = routeName
        extraData["isNative"] = false
        extraData["routeParams"] = HashMap(params)
        extraData["navigate"] = navigate.rawValue

        var eventId = "FLIP_NAVIGATE"
        if(updateCheckRequested) {
            ReactEventEmitter.emit(
                DreamApplication.getInstance().getReactContext(),
                eventId,
                RNEvent.Params.Data(ReactMapConverter.toWritableMap(extraData)),
                true
            )
        }
    }

    /**
     * defaultRoute is left out of the payload when blank; the event goes out only after
     * startUpdateFlow has run.
     */
    fun openUrl(url: String, defaultRoute: String) {
        val data = HashMap<String, Any>()
        data["url"] = url
        if (defaultRoute.isNotBlank()) {
            data["defaultRoute"] = defaultRoute
        }
        var eventId = "url"
        if (updateCheckRequested) {
            ReactEventEmitter.emit(
                DreamApplication.getInstance().getReactContext(),
                eventId,
                RNEvent.Params.Data(ReactMapConverter.toWritableMap(data)),
                true,
            )
        }
    }

    fun sendContestJoin(params: Map<String, Serializable>) {
        sendContestJoinWrapper(params)
    }

    /**
     * Sends a copy of the map as routeParams with isNative false and no routeName, under the same
     * updateCheckRequested gate.
     */
    private fun sendContestJoinWrapper(map: Map<String, Serializable>) {
        val extraData = HashMap<String, Any>()
        extraData["isNative"] = false
        extraData["routeParams"] = HashMap(map)
        var eventId = "RN_CONTEST_JOIN_WRAPPER_LISTENER"
        if(updateCheckRequested) {
            ReactEventEmitter.emit(
                DreamApplication.getInstance().getReactContext(),
                eventId,
                RNEvent.Params.Data(ReactMapConverter.toWritableMap(extraData)),
                true,
            )
        }
    }

    /**
     * Enables every gated React event and update prompt. When Play Store in-app update handles
     * updates, only verify is checked; otherwise the stored appInit decides. If appInit hasn't
     * arrived yet, updateAppInit does the same work when it does.
     */
    fun startUpdateFlow() {
        updateCheckRequested = true
        if (HomeUtils.isInAppUpdateEnabled && !homeController.isCustomUpdateEnabled()) {
            showMobileVerifyIfNeeded()
        } else {
            appInit?.let {
                showUpdateDialogIfNeeded()
                val shouldUpdate = AppUpdateHelper.isForceUpdate(it.versionUpdateModel)
                if(!shouldUpdate) {
                    showMobileVerifyIfNeeded()
                }
            }
        }
    }

    private fun showUpdateDialogIfNeeded() {
        // A forced update, or a soft update whose percentage is exactly 100, shows the dialog; a
        // soft update at 50 shows nothing. The last buildMap argument is true only in the soft
        // case.
        val it = appInit ?: return
        val shouldUpdate = AppUpdateHelper.isForceUpdate(it.versionUpdateModel)
        val percentageVersion: Number? = it.versionUpdateModel.percentage
        val shouldUpdateAndroid = percentageVersion != null &&
            AppUpdateHelper.isSoftUpdate(it.versionUpdateModel) &&
            percentageVersion.toInt() == 100
        if (shouldUpdate || shouldUpdateAndroid) {
            val params = AppUpdateHelper.buildMap(
                it.upgradeMessageTitle,
                it.upgradeDescription,
                it.imageUrl,
                homeController.getUpdateConfig(it),
                "applaunch",
                !shouldUpdate,
            )
            // Goes through emitRNEvent, so it also needs updateCheckRequested.
            emitRNEvent(
                params,
                ReactRoute.AppUpdate.name,
            )
        }
    }

    /**
     * Emits ON_USER_LEAVE_HINT with empty data each time the platform reports this callback.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        ReactEventEmitter.emit(
            DreamApplication.getInstance().getReactContext(),
            "ON_USER_LEAVE_HINT",
            RNEvent.Params.Data(),
            true
        )
    }

    /**
     * Removes the listener when the lifecycle is only CREATED, adds it on entering PiP, and tells
     * React about entering or leaving PiP. super is called after these steps.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        try {
            if (Lifecycle.State.CREATED == lifecycle.currentState) {
                PipManager.getController()?.removeListener(eventListeners)
            }
            if (isInPictureInPictureMode) {
                PipManager.getController()?.addListener(eventListeners)
                ReactEventEmitter.emit(
                    DreamApplication.getInstance().getReactContext(),
                    "onPipStarted",
                    RNEvent.Params.Data(),
                    true
                )
            } else {
                ReactEventEmitter.emit(
                    DreamApplication.getInstance().getReactContext(),
                    "onBackToFullScreenFromPip",
                    RNEvent.Params.Data(),
                    true
                )
            }
        } catch (e: Exception) {
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }
}
