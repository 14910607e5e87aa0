/*
 * Sets up the app's services, React Native host and analytics in a fixed order, then follows the
 * activity lifecycle to publish foreground and background events. onCreate stops early in
 * secondary processes. Otherwise it sets up the bug reporter from stored flags, subscribes to
 * config-fetch status, loads native libraries and calls initServices, which builds the data
 * holders, service factory, feature holder and app component before marking boot complete. Other
 * code reaches the running object through static getters, which return null until onCreate assigns
 * it. Feature flags seen on each fetch status are written into the device preferences;
 * initBugReporter reads its flags only in onCreate, so changes there apply at the next process
 * start.
 */
package com.app.dream11.dream11;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.multidex.MultiDex;

import com.app.dream11.chat.ProcessUtils;
import com.alralin.nonui.AlraLin;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.CodePush;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.ReactNativeHost;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import fonts.FetchStatusTracker;
import fonts.DeviceInfoFactory;
import core.AppStartupHelper;
import core.ExperimentSdk;
import core.PluggerWrapper;
import common.DeviceInfo;
import fonts.RnEventLogger;
import fonts.PreferenceStore;
import fonts.AppComponent;
import fonts.InMemoryLocalStore;
import fonts.WorkSchedulers;
import fonts.DebugTools;
import common.RNEvent;
import o.SharedPrefsCache;
import o.InterceptorProvider;
import o.ReactNativeInitializer;
import shared.ReactLifecycleDelegate;
import o.NativeLoader;
import o.UserLogSink;
import common.CrashReporter;
import io.reactivex.Observable;
import fonts.ClockProvider;
import fonts.CoreComponent;
import fonts.AppForegroundEvent;
import fonts.ProcessInitializer;
import fonts.FetchSuccessHandler;
import fonts.PeriodicSyncListener;
import fonts.LocalStore;
import io.reactivex.subjects.BehaviorSubject;
import fonts.LaunchTracker;
import fonts.AppBackgroundEvent;
import fonts.ConfigFetchEvents;
import fonts.Infrastructure;
import fonts.AppStateWatcher;
import kotlin.Unit;
import fonts.StartupTrace;
import fonts.SignupDataHolder;
import fonts.BuildFlags;
import fonts.DebugLog;
import fonts.ResourceConfig;
import fonts.StartupSyncs;
import fonts.DaggerCoreComponent;
import fonts.AsyncRunner;
import io.reactivex.Completable;
import common.CoreComponentProvider;
import fonts.AppearanceManager;
import fonts.ActivityTracker;
import fonts.AccessibilitySettings;
import android.view.accessibility.AccessibilityManager;
import fonts.FragmentTracker;
import common.ResourceProvider;
import fonts.StartupSync;
import fonts.EventMetadata;
import fonts.ClockSettings;
import fonts.EventPublisher;
import fonts.LaunchTimeRecorder;
import io.reactivex.plugins.RxJavaPlugins;
import fonts.LaunchMetrics;
import o.ConfigurationMapper;
import fonts.BugReporterSetup;
import common.ReactEventEmitter;
import javax.inject.Inject;
import fonts.ProcessHandler;

/**
 * Implements several callback interfaces itself, so React markers, launch timing, the clock, event
 * logging, user logs and accessibility queries all route through this one instance.
 */
public class DreamApplication extends Application implements CoreComponentProvider, ReactApplication, ReactMarker.MarkerListener, LaunchTimeRecorder, ClockProvider, RnEventLogger, UserLogSink, AccessibilitySettings {
    private StartupSync startupSync;
    @Inject
    Infrastructure infrastructure;
    /**
     * Wall-clock millis taken at the start of onCreate; initServices turns it into the launch time
     * and the APP_LAUNCH_START metric, and it stays 0 in a process where onCreate has not run.
     */
    public static Long appStartTime = 0L;
    /** Whether this start came from a deep link of the login flow; the login and sign-up screens pass it on. */
    public static Boolean isFromFCDeeplink = false;
    /** Whether an offers deep link was opened in this process. */
    public static boolean offerDeeplinkOpened = false;
    /**
     * Static so that isBootCompleted can answer without an instance; markBootComplete sets it once
     * and nothing resets it.
     */
    private static boolean bootComplete = false;
    private static DreamApplication instance;
    /**
     * Count of activities between onStart and onStop; isInForeground, startImpressionSession,
     * onAppForeground and refreshSessionOnColdStart all key off it, several on the exact value 1.
     */
    int startedActivityCount;
    public ActivityTracker activityTracker;
    private CoreComponent coreComponent;
    private AppStateWatcher appStateWatcher;
    private ReactApplication reactHolder;
    private ReactLifecycleDelegate reactLifecycleObserver;
    private SignupDataHolder signupDataHolder;
    private InMemoryLocalStore keepStore;
    public DreamApplication() {

    }
    public static Context getContextObject() {
        return getInstance();
    }

    public static DreamApplication getInstance() {
        return instance;
    }

    /**
     * Falls back to the application context when no activity is tracked or the tracked one is
     * finishing, so a caller that needs an activity must check the type of what it gets.
     */
    public static Context getCurrentContext() {
        return instance.getCurrentActivity() == null || instance.getCurrentActivity().isFinishing() ? instance.getApplicationContext() : instance.getCurrentActivity();
    }

    @Override
    public void onCreate() {
        // Taken before any other work so that the recorded launch time covers the whole of
        // onCreate.
        appStartTime = System.currentTimeMillis();
        if (BuildFlags.DEBUG_TOOLS_ENABLED) {
            // Reading the instance initializes the class.
            DebugTools debugTools = DebugTools.INSTANCE;
        }
        super.onCreate();
        // Assigned only after super.onCreate, so getInstance and the other static getters return
        // null before this point.
        instance = this;
        // ProcessInitializer runs in every process except the package process, including the
        // secondary processes that return just below.
        if (!ProcessHandler.INSTANCE.isPackageProcess()) {
            ProcessInitializer.initialize();
        }
        // Secondary processes get only the steps above; none of the services, trackers or React
        // set-up below runs in them.
        if (handleSecondaryProcess()) {
            return;
        }
        // Built first because initBugReporter reads the stored preferences it carries.
        DeviceInfo deviceInfo = DeviceInfoFactory.from(this);
        initBugReporter(deviceInfo);
        observeConfigFetch();
        // SoLoader must be initialised before any React Native native library is loaded.
        // Stand-in (stubs/java/o/NativeLoader): SoLoader in its no-op mode, then SoLoader.init(this, false).
        NativeLoader.load(this);
        ResourceConfig.setId(2131362630);
        ResourceProvider.init(this);
        // Created before the callbacks are registered, because every callback writes to it, and
        // before initServices, which hands it to ServiceFactory.
        activityTracker = new ActivityTracker();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // Test builds skip the package-process set-up.
        if (!BuildFlags.IS_TEST_BUILD) {
            ProcessHandler.INSTANCE.setUp(deviceInfo);
        }

        initServices();
        // The payments SDK: its UPI flows read the application from the first payment on.
        AlraLin.init(this);
        // Runs on a background scheduler; interval(0, 2, HOURS) calls the periodic listener at
        // once and then every two hours, and the subscription is kept for the life of the process.
        Completable.fromAction(() -> {
            ClockSettings.set24HourFormat(DateFormat.is24HourFormat(DreamApplication.this));
            Observable
                    .interval(0L, 2L, TimeUnit.HOURS)
                    .subscribeOn(WorkSchedulers.background())
                    .subscribe(new PeriodicSyncListener(DreamApplication.this));

        }).subscribeOn(WorkSchedulers.background()).subscribe();
        installErrorHandler();
        StartupTrace.INSTANCE.markStep("D11_APP_CREATE");
        StartupTrace.INSTANCE.start();
        // appComponent is only assigned inside initServices, so this preload has to come after
        // that call.
        AsyncRunner.runInBackground(() -> {
            appComponent.getAppConfig().preload();
            return null;
        });
        AppStartupHelper.runStartup(this);
        AppStartupHelper.trackAppInit(LaunchTracker.INSTANCE.getLaunchTime());
    }

    /**
     * Propagates whatever the config refresh throws, so callers must handle the exception.
     */
    public void refreshAppConfig() throws Exception {
        appComponent.getAppConfig().refresh();
    }

    /**
     * Native reporting needs three flags together: with instabug_rn_ff_enabled and
     * instabug_rn_drs_enabled true but is_native_instabug_enabled false, nativeEnabled ends false.
     * Bug reporting needs both of its two flags. A missing user id becomes "-1". Any Throwable,
     * including one from the SDK set-up, is printed and swallowed so that app start continues.
     */
    private void initBugReporter(DeviceInfo deviceInfo) {
        try {
            PreferenceStore preferences = deviceInfo.getStorage().getPreferences();
            String userId = String.valueOf(preferences.getInt("user_id", -1));
            boolean rnFeatureEnabled = preferences.getBoolean("instabug_rn_ff_enabled", false);
            boolean rnDrsEnabled = preferences.getBoolean("instabug_rn_drs_enabled", false);
            boolean nativeEnabled = rnFeatureEnabled && rnDrsEnabled;
            nativeEnabled = nativeEnabled && preferences.getBoolean("is_native_instabug_enabled", false);
            boolean bugReportingFeatureEnabled = preferences.getBoolean("is_instabug_bug_reporting_ff_enabled", false);
            boolean bugReportingDrsEnabled = preferences.getBoolean("is_instabug_bug_reporting_DRS_enabled", false);
            boolean bugReportingEnabled = bugReportingFeatureEnabled && bugReportingDrsEnabled;
            boolean eventEnabled = preferences.getBoolean("is_instabug_event_enabled", false);
            boolean networkInterceptorEnabled = preferences.getBoolean("is_instabug_network_interceptor_enabled", false);
            boolean nonFatalEnabled = preferences.getBoolean("is_instabug_native_non_fatal_enabled", false);
            HashMap<String, String> customAttributes = new HashMap<String, String>();
            customAttributes.put("userId", userId);
            String codePushLabel = getCodePushLabel(preferences);
            BugReporterSetup.INSTANCE.init(this,
                    "YOUR_INSTABUG_APP_TOKEN",
                    InstabugInvocationEvent.NONE,
                    customAttributes,
                    codePushLabel,
                    eventEnabled,
                    networkInterceptorEnabled,
                    nonFatalEnabled,
                    nativeEnabled,
                    bugReportingEnabled);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * An empty stored string parses to null with Gson, giving null; otherwise the label is
     * returned only when the stored app version equals the fixed version string here, and parse
     * errors print and give null.
     */
    private static String getCodePushLabel(PreferenceStore preferences) {
        try {
            String updateInfo = preferences.getString("INFO_UPDATE", "");
            CodePush codePush = new Gson().fromJson(updateInfo, CodePush.class);
            if (codePush != null && codePush.getAppVersion() != null && codePush.getAppVersion().equals("5.22.0")) {
                return codePush.getLabel();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true for processes in which onCreate must stop; the checks run in order and the
     * first match wins, and only the push process builds device info before stopping.
     */
    private boolean handleSecondaryProcess() {
        if (ProcessUtils.isXIAOMIProcess()) {
            return true;
        } else if (ProcessUtils.isPushProcess()) {
            DeviceInfoFactory.from(this);
            return true;
        } else if (ProcessHandler.INSTANCE.isPackageProcess()) {
            ProcessHandler.INSTANCE.start(this);
            return true;
        }
        return false;
    }

    /**
     * The node-modules file is returned unwrapped because isAsyncSharedPrefEnabled reads that file
     * through getApplicationContext(), which is this same object; wrapping it would call back into
     * that flag check. Every other file is wrapped per name in SharedPrefsCache while the flag is
     * on.
     */
    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        SharedPreferences sharedPreferences = super.getSharedPreferences(name, mode);
        if (name.equals("Dream11_RN_NodeModules_Pref"))
            return sharedPreferences;
        if (!isAsyncSharedPrefEnabled()) {
            return sharedPreferences;
        }
        return SharedPrefsCache.getInstance(sharedPreferences, name);

    }

    /**
     * Gives false before initServices has assigned appComponent, otherwise follows the app
     * config's debug switch.
     */
    public boolean isDebugEnabled() {
        return appComponent != null && (appComponent.getAppConfig().isDebugEnabled() || "proProd".toLowerCase().contains("staging"));
    }

    /**
     * Calls ReactNativeInitializer.init(this) when no holder is set, then reads through the
     * holder; the current React context can be null while React is still starting.
     */
    public ReactContext getReactContext() {
        if(reactHolder==null) ReactNativeInitializer.init(this);
        return reactHolder.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    public ReactApplication getReactHolder(){
        return reactHolder;
    }

    public void setReactHolder(ReactApplication host) {
        this.reactHolder = host;
    }

    public boolean isReactDebugEnabled() {
        return isDebugEnabled();
    }

    public boolean isNetworkInspectionEnabled() {
        return InterceptorProvider.isEnabled();
    }

    public void setReactLifecycleObserver(ReactLifecycleDelegate observer) {
        this.reactLifecycleObserver = observer;
    }

    public SignupDataHolder getSignupDataHolder() {
        return signupDataHolder;
    }

    public void setSignupDataHolder(SignupDataHolder signUpDataHolder) {
        signupDataHolder = signUpDataHolder;
    }

    /**
     * Order matters here: DataHolderFactory comes before ServiceFactory, which needs its provider
     * and the activity tracker, and both come before AppComponent and the feature holder, which
     * take their instances.
     */
    protected void initServices() {

        DataHolderFactory.init(this);
        // provideCoreComponent returns null until this line has run.
        coreComponent = DaggerCoreComponent.builder().build();
        ServiceFactory.init(this, DataHolderFactory.getInstance().getProvider(), activityTracker);
        // The experiments engine keeps the first config's data source for the process; it reaches the REST client of the app's services.
        ExperimentSdk.getInstance().init(DeviceInfoFactory.from(this), () -> ServiceFactory.getInstance().serviceProvider.getHttpClient().getApi());
        AppComponent.init(ServiceFactory.getInstance(), DataHolderFactory.getInstance());
        o.LocaleManager.init(shared.D11LocaleManager.getInstance());
        o.AppFeatureHolder.initialize(ServiceFactory.getInstance(), DataHolderFactory.getInstance());
        // The lifecycle callbacks forward resume, pause and stop to this holder, and getSignupData
        // casts it back to the feature holder type.
        setSignupDataHolder(o.AppFeatureHolder.getInstance());
        // Must be set before getAppStateWatcher below and the preload in onCreate, both of which
        // read appComponent.
        appComponent = AppComponent.getInstance();
        // The attribution tracker turns AppsFlyer's conversion data into the app's attribution data and events. Made
        // before the analytics start their trackers, so that the AppsFlyer tracker it listens to is the only one made.
        new o.AppsFlyerTracker(fonts.FeatureFactory.AppFeature.INSTANCE, ServiceFactory.getInstance().getLoginFeature(),
                ServiceFactory.getInstance().getDeepLinkHandler()).startListening();
        ServiceFactory.getInstance().eventServicesManager.get().start();
        ServiceFactory.getInstance().getCoreServices();
        DataHolderFactory.getInstance().getProvider();
        fetchFeatureFlags();
        // The plugger client (events, experiments and feature-flag plugins) starts in the main process.
        if (PluggerWrapper.INSTANCE.isMainProcess()) {
            PluggerWrapper.INSTANCE.initPlugger(DeviceInfoFactory.from(this));
        }
        // The watcher is made only while the stored animation setting is on, which is the default.
        if (isAnimationEnabled()) {
            getAppStateWatcher();
        }
        // Marked complete once the core services exist; bootSubject then replays true to any later
        // subscriber.
        markBootComplete();
        Completable.fromAction(this::runStartupSync)
                .subscribeOn(WorkSchedulers.background())
                .subscribe();

        AppearanceManager.init(getSettings());
        // Uses the current time only when appStartTime is null, and stores the millis as a decimal
        // string: 12345 becomes "12345".
        LaunchTracker.INSTANCE.setLaunchTime(appStartTime == null ? new StringBuilder().append(System.currentTimeMillis()).toString() : new StringBuilder().append(appStartTime).toString());
        recordLaunchTime("APP_LAUNCH_START", appStartTime);
        // Copies the remote flag into the node-modules file, where isAsyncSharedPrefEnabled reads
        // it.
        syncAsyncSharedPrefFlag();
    }

    public void runStartupSync() throws Exception {
        getStartupSync().run();
    }

    /**
     * Lazily made and started once; later calls return the same watcher.
     */
    public AppStateWatcher getAppStateWatcher() {
        if (appStateWatcher == null) {
            appStateWatcher = new AppStateWatcher(appComponent.getAppConfig(), appComponent.getSessionStore(), appComponent.getDispatcher());
            appStateWatcher.startListening();
        }
        return appStateWatcher;
    }

    private static void fetchFeatureFlags() {
        ServiceFactory.getInstance().getCoreServices().getFeatureServices().getFeatureFlags().fetch();
    }

    /**
     * Read from the settings once with default true and cached, so a later change to the stored
     * setting is not seen by this process.
     */
    public Boolean isAnimationEnabled() {
        if (animationEnabled == null) {
            animationEnabled = getSettings().getBoolean("animation", true);
        }
        return animationEnabled;
    }

    /**
     * startupSync is only assigned here, so this always returns StartupSyncs.DEFAULT.
     */
    public StartupSync getStartupSync(){
        if(startupSync == null) startupSync = StartupSyncs.DEFAULT;
        return startupSync;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs in attachBaseContext, before onCreate, so classes in secondary dex
        // files can be loaded by the time onCreate runs.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String processName = getPackageName();
        // Only the process that ProcessUtils treats as main for the package name reapplies the
        // stored appearance and informs React; a null configuration map sends nothing.
        if (ProcessUtils.isMainProcess(processName)) {
            AppearanceManager.from(getSettings()).apply(this);
            HashMap<String, Serializable> content = ConfigurationMapper.Companion.toMap(newConfig);
            if (content != null) {
                // getReactContext can start React if no holder exists yet, and the emitted event
                // carries the mapped configuration values.
                ReactEventEmitter.emit(getInstance().getReactContext(), "CONFIGURATION_CHANGE", new RNEvent.Params.Data(content), true);
            }
        }
    }

    @Override
    public CoreComponent provideCoreComponent() {
        return coreComponent;
    }

    public static Context getAppContext() {
        return getInstance();
    }

    /**
     * Keeps the current activity, the started count and the cold-start flag up to date, and drives
     * the impression session, foreground and background events and the session refresh from them.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityTracker.setCurrentActivity(activity);
            // An activity created while nothing is started marks a cold start, which suppresses
            // the next foreground event and triggers the session refresh.
            if (!isInForeground()) {
                coldStart = true;
            }
        }
        @Override
        public void onActivityStarted(Activity activity) {
            activityTracker.setCurrentActivity(activity);
            // Incremented before the three calls below because each of them tests for a count of
            // 1. Example: first launch, create sets coldStart, start makes the count 1, so a new
            // impression session is written, no foreground event is sent and the session
            // refreshes; after home and return, start sends the foreground event instead.
            startedActivityCount++;
            startImpressionSession();
            onAppForeground();
            refreshSessionOnColdStart();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resume and pause are forwarded to the sign-up holder only once initServices has set
            // it.
            activityTracker.setCurrentActivity(activity);
            if (signupDataHolder != null) {
                signupDataHolder.onResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (signupDataHolder != null) {
                signupDataHolder.onPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Decremented before onAppBackground, which sends the background event only when the
            // count has reached zero.
            startedActivityCount--;
            onAppBackground();
            if (signupDataHolder != null) {
                signupDataHolder.onStopped(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

    };

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so on devices instance stays set
        // until the process dies.
        instance = null;
    }

    public static DownloadManager getDownloadManager() {
        return (DownloadManager) getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * setErrorHandler would throw once RxJavaPlugins is locked down, hence the check; the empty
     * consumer drops undeliverable Rx errors instead of passing them to RxJava's default handling.
     */
    public void installErrorHandler() {
        if (!RxJavaPlugins.isLockdown()) {
            RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Errors are ignored.
                }
            });
        } else {
            DebugLog.log("RxJavaPlugins LockDown");
        }

    }

    public LocalStore getLocalStore() {
        // Made lazily on first use; the same in-memory store is returned afterwards.
        if (keepStore== null) {
            keepStore= new InMemoryLocalStore();
        }
        return keepStore;
    }

    public boolean isBootComplete() {
        return bootComplete;
    }

    public static boolean isBootCompleted() {
        return bootComplete;
    }

    /**
     * Sets the flag before emitting and flushing, so subscribers and the flush both already see
     * boot as complete.
     */
    private void markBootComplete() {
        bootComplete = true;
        bootSubject.onNext(true);
        flushBootMessages();
    }

    public AppComponent getAppComponent(){
        return appComponent;
    }

    public DeviceInfo getDeviceInfo(){
        return DataHolderFactory.getInstance().getProvider().getDevice();
    }

    public IAppDataProvider getAppDataProvider(){
        return DataHolderFactory.getInstance().getProvider();
    }

    public PreferenceStore getSettings(){
        return getDeviceInfo().getStorage().getPreferences();
    }

    /**
     * The pending list is cleared only once boot is complete; before that, queued messages stay in
     * place.
     */
    public void flushBootMessages() {
        if (isBootComplete()) {
            for (Object message : bootPendingMessages) {
            }
            bootPendingMessages.clear();
        }
    }

    /**
     * Backed by a BehaviorSubject, so a subscriber after boot gets true at once and one before
     * boot gets nothing until markBootComplete.
     */
    public Observable<Boolean> getBootState() {
        return bootSubject;
    }

    public boolean isInForeground() {
        return startedActivityCount > 0;
    }

    public Activity getCurrentActivity() {
        return activityTracker.getCurrentActivity();
    }

    @Override
    public boolean isTestBuild() {
        return BuildFlags.IS_TEST_BUILD;
    }

    private void startImpressionSession() {
        // Written only when the count goes from 0 to 1, so moving between screens keeps the same
        // impression session id.
        if (startedActivityCount == 1) {
            getSettings().putString("impression_session", System.currentTimeMillis() + "");
        }
    }

    private void onAppForeground() {
        // Sends the foreground event on a background thread only for a warm return, where the
        // count goes from 0 to 1 and coldStart was cleared by the last background.
        if (!coldStart) {
            if (startedActivityCount == 1) {
                AsyncRunner.runInBackground(DreamApplication::trackAppForeground);
            }
        }
    }

    /**
     * Publishes to the in-house tracker only and returns Unit so it can serve as an AsyncRunner
     * block.
     */
    public static Unit trackAppForeground() {
        EventPublisher eventPublisher = ServiceFactory.getInstance().getCoreServices().getEventPublisher();
        eventPublisher.publish(new AppForegroundEvent(new EventMetadata(eventPublisher.getMetadata()), null, null),
                ServiceFactory.getInstance().getCoreServices().getEventContextProvider().getContext(),
                Collections.singletonList(EventTracker.IN_HOUSE));
        return Unit.INSTANCE;
    }

    private void onAppBackground() {
        // Fires when the last started activity stops, and clears coldStart so the next return to a
        // live activity counts as a warm foreground.
        if (!isInForeground()) {
            AsyncRunner.runInBackground(DreamApplication::trackAppBackground);
            coldStart = false;

        }
    }

    public static Unit trackAppBackground() {
        EventPublisher eventPublisher = ServiceFactory.getInstance().getCoreServices().getEventPublisher();
        eventPublisher.publish(new AppBackgroundEvent(new EventMetadata(eventPublisher.getMetadata()), null),
                ServiceFactory.getInstance().getCoreServices().getEventContextProvider().getContext(),
                Collections.singletonList(EventTracker.IN_HOUSE));
        return Unit.INSTANCE;
    }

    public boolean isBundleLoaded(){
        return bundleLoaded;
    }

    @Override
    public void logMarker(ReactMarkerConstants name, String tag, int instanceKey) {
        // Only the bundle start and end markers are handled; each records a startup step and a
        // launch-time metric taken at the current millis.
        if (ReactMarkerConstants.RUN_JS_BUNDLE_START.equals(name)) {
            StartupTrace.INSTANCE
                    .markStep("RUN_JS_BUNDLE_START");
            recordLaunchTime("LOADTIME_BUNDLE_START", System.currentTimeMillis());
        }

        if (ReactMarkerConstants.RUN_JS_BUNDLE_END.equals(name)) {
            StartupTrace.INSTANCE
                    .markStep("RUN_JS_BUNDLE_END");
            recordLaunchTime("LOADTIME_BUNDLE_END",System.currentTimeMillis());
            // bundleLoaded is set and pending messages flushed through AsyncRunner.subscribeBlock,
            // and removing the listener afterwards stops any further markers reaching this method.
            AsyncRunner.subscribeBlock(() -> {
                bundleLoaded = true;
                flushPendingMessages();
                return null;
            });
            ReactMarker.removeListener(this);
        }
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        // Same lazy React set-up as getReactContext, returning the holder's host.
        if(reactHolder==null) ReactNativeInitializer.init(this);
        return reactHolder.getReactNativeHost();
    }

    public void flushPendingMessages(){
        // Pending messages are cleared only after the bundle has loaded.
        if(isBundleLoaded()) {
            for (Object message : pendingMessages) {
            }
            pendingMessages.clear();
        }
    }

    /**
     * Field initializers run before any constructor or lifecycle code, so these lists and the
     * subject below exist even though they are declared at the end.
     */
    private final List<Object> bootPendingMessages = new ArrayList<>();
    private final List<Object> pendingMessages = new ArrayList<>();
    private AppComponent appComponent;

    BehaviorSubject<Boolean> bootSubject = BehaviorSubject.create();
    private boolean bundleLoaded = false;
    /**
     * Static and shared by the process; startNative sets it and isNativeStarted reads it.
     */
    public static Boolean flag = false;

    @Override
    public void recordLaunchTime(String name, long ts) {
        // Stores the timestamp as a decimal string under the given name.
        LaunchMetrics.INSTANCE.put(name, String.valueOf(ts));
    }

    @Override
    public long getCurrentTime() {
        return ClockSettings.getTime();
    }

    @Override
    public void recordStep(String event) {
        // Stamps the step with the current wall-clock millis as a string.
        StartupTrace.INSTANCE
                .record(event, String.valueOf(System.currentTimeMillis()));

    }

    @Override
    public void logEvent(String event, HashMap<String, Object> params) {
        // An empty event name is sent as "ComponentLoaded". Building and publishing run on a
        // background thread, and each parameter value goes through toString, so {"screen": 3}
        // becomes the property screen = "3".
        String value = event.isEmpty() ? "ComponentLoaded" : event;
        AsyncRunner.runInBackground(() -> {
            NewEvents customLog = new NewEvents(value, EventCategory.$UNKNOWN);
            EventPublisher eventPublisher = ServiceFactory.getInstance().getCoreServices().getEventPublisher();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                customLog.addProperty(entry.getKey(), entry.getValue().toString());
            }
            eventPublisher.publish(customLog,
                    ServiceFactory.getInstance().getCoreServices().getEventContextProvider().getContext(),
                    EventTracker.IN_HOUSE);

            return Unit.INSTANCE;
        });

    }

    /**
     * Same publishing as logEvent, but on the caller's thread and without replacing an empty name;
     * keys are cast to String.
     */
    public static Unit logEventNow(String event, HashMap params) {
        NewEvents customLog = new NewEvents(event, EventCategory.$UNKNOWN);
        EventPublisher eventPublisher = ServiceFactory.getInstance().getCoreServices().getEventPublisher();
        for (Object item : params.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            customLog.addProperty((String) entry.getKey(), entry.getValue().toString());
        }
        eventPublisher.publish(customLog,
                ServiceFactory.getInstance().getCoreServices().getEventContextProvider().getContext(),
                EventTracker.IN_HOUSE);
        return Unit.INSTANCE;
    }

    private void refreshSessionOnColdStart() {
        // Refreshes the session only on the first activity start of a cold start.
        if (coldStart && startedActivityCount == 1) {
            ServiceFactory.getInstance().getSessionServices().getSessionManager().getSession().refresh();
        }
    }

    private void syncAsyncSharedPrefFlag() {
        // Reads the flag from the app service and writes it to the node-modules file with apply,
        // so the write finishes asynchronously.
        boolean isAsyncSharedPrefEnabled = ServiceFactory.getInstance().appService.get().getBoolean("is_async_shared_pref_enabled");
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("Dream11_RN_NodeModules_Pref", MODE_PRIVATE).edit();
        editor.putBoolean("is_async_shared_pref_enabled", isAsyncSharedPrefEnabled);
        editor.apply();

    }

    private Boolean isAsyncSharedPrefEnabled() {
        // Defaults to true when the file holds no value, and the result is cached for the process,
        // so a value written later by syncAsyncSharedPrefFlag takes effect only where no value was
        // cached yet.
        if (asyncSharedPrefEnabled == null) {
            asyncSharedPrefEnabled = getApplicationContext().getSharedPreferences("Dream11_RN_NodeModules_Pref", MODE_PRIVATE).getBoolean("is_async_shared_pref_enabled",true);
        }
        return asyncSharedPrefEnabled;
    }


    /**
     * True from the creation of an activity while nothing was started until the next time every
     * started activity has stopped.
     */
    private boolean coldStart;
    private Boolean animationEnabled = null;
    private Boolean asyncSharedPrefEnabled = null;

    public boolean isCertificateTransparencyEnabled() {
        return readCertificateTransparencyFlags();
    }

    /**
     * Both stored flags must be true; the experiment flag is the one updateDomainMonitoringFlag
     * writes on each config-fetch status.
     */
    private boolean readCertificateTransparencyFlags() {
        boolean shouldEnableFeature = getSettings().getBoolean("should_enable_certificate_transparency", false);
        boolean experimentEnabled = getSettings().getBoolean("certificate_transparency_experiment_enabled", false);
        return shouldEnableFeature && experimentEnabled;
    }

    private void observeConfigFetch() {
        // Both status streams get the same handling: store the domain-monitoring and bug-reporting
        // flags, act on the status, then pass it to the fetch status tracker.
        ConfigFetchEvents.INSTANCE.getStatusUpdates().subscribe((Consumer<String>) status -> {
            updateDomainMonitoringFlag();
            updateBugReportingFlags();
            onFetchStatus(status);
            FetchStatusTracker.INSTANCE.onStatus(status);
        });
        FetchStatusTracker.INSTANCE.getStatusUpdates().subscribe((Consumer<String>) status -> {
            updateDomainMonitoringFlag();
            updateBugReportingFlags();
            onFetchStatus(status);
            FetchStatusTracker.INSTANCE.onStatus(status);
        });
    }

    private static void onFetchStatus(String status) {
        // Only the "fetchSuccess" status runs the fetch-success handler; every other status just
        // updates the stored flags.
        if (status.equals("fetchSuccess")) {
            AsyncRunner.subscribeBlock(DreamApplication::handleFetchSuccess);
        }
    }

    public static Unit handleFetchSuccess() {
        FetchSuccessHandler.INSTANCE.handle();
        return null;
    }

    private void updateDomainMonitoringFlag() {
        // Reads the flag's "show" variable with default false and stores it under the
        // certificate-transparency experiment key.
        boolean domainMonitoringEnabled = ServiceFactory.getInstance().getCoreServices().getFeatureServices().getFeatureFlags().getBoolean("should_enable_domain_monitoring", "show", false);
        getSettings().putBoolean("certificate_transparency_experiment_enabled", domainMonitoringEnabled);
    }

    private void updateBugReportingFlags() {
        boolean isInstabugBugReportingEnabled = ServiceFactory.getInstance().getCoreServices().getFeatureServices().getFeatureFlags().isEnabled("is_instabug_bug_reporting_enabled");
        // Writes the flag halves that initBugReporter combines with the stored feature halves on
        // the next start.
        getSettings().putBoolean("is_instabug_bug_reporting_DRS_enabled", isInstabugBugReportingEnabled);
        boolean isInstabugEnabled = ServiceFactory.getInstance().getCoreServices().getFeatureServices().getFeatureFlags().isEnabled("is_instabug_experiment_enabled");
        getSettings().putBoolean("instabug_rn_drs_enabled", isInstabugEnabled);
    }

    public boolean isNavigationEnabled() {
        return true;
    }

    public boolean isDebugBuild() {
        return BuildFlags.DEBUG_TOOLS_ENABLED;
    }

    /**
     * Demo ads are requested exactly in builds with debug tools enabled.
     */
    public boolean isDemoAdRequest() {
        return isDebugBuild();
    }

    /** The app's features (o.AppFeatureHolder), which initServices sets as the sign-up data holder. */
    public o.AppFeatureHolder getSignupData() {
        return (o.AppFeatureHolder) signupDataHolder;
    }

    /** The activity last started or resumed. */
    public Activity getTopActivity() {
        return activityTracker.getCurrentActivity();
    }

    public PreferenceStore getAppStorage() {
        return getSettings();
    }

    public PreferenceStore getKeyValueStorage() {
        return getSettings();
    }

    /**
     * The install's campaign values, read afresh from the device storage on each get().
     */
    public javax.inject.Provider<common.AttributionParams> getAttribution() {
        return () -> new common.AttributionParams(ServiceFactory.getInstance().getDeviceInfo().getStorage().getPreferences());
    }

    /**
     * A user-log line of a screen goes to the crash reporter's log while the launcher has stored
     * user logging as enabled.
     */
    @Override
    public void log(String line) {
        if (getKeyValueStorage().getBoolean("is_user_logging_enabled_db", false)) {
            CrashReporter.log(line);
        }
    }

    /**
     * Whether an accessibility service is on, for the views that describe themselves to it.
     */
    @Override
    public boolean accessibilityEnabled() {
        AccessibilityManager manager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    public boolean isNativeStarted() {
        return flag;
    }

    /**
     * Marks the native start of this process, which the launcher runs once.
     */
    public void startNative() {
        flag = true;
    }

    public FragmentTracker getFragmentTracker() {
        // Made lazily on first use and reused afterwards.
        if (fragmentTracker == null) {
            fragmentTracker = new FragmentTracker();
        }
        return fragmentTracker;
    }

    private FragmentTracker fragmentTracker;

}
