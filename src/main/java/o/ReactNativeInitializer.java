/*
 * Sets up React Native once for the application. It collects the native module and view manager
 * classes and builds a React host from them, which is stored on the application and starts
 * creating its context in the background. It then installs an OkHttp factory for React networking,
 * registers the application as a marker listener, and attaches a process lifecycle observer. A
 * second call returns at once, because the stored host is non-null.
 */
package o;

import android.os.Build;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.app.dream11.core.service.D11CorePlaneOkHttpDNSSelector;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.react.D11MqttModuleImpl;
import com.app.dream11.react.D11ReactApiCacheJSIModuleImpl;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.app.dream11.react.D11ReactNativeAttributionModuleImpl;
import com.app.dream11.react.D11ReactStorageJSIModuleImpl;
import com.app.dream11.react.Dream11ReactBridge;
import com.app.dream11.react.NativeChatWindowViewGroupManager;
import com.app.dream11.react.NativeFragmentViewGroupManager;
import com.app.dream11.react.PictureInPictureModule;
import com.app.dream11.react.ScreenOrientationModule;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationManager;
import com.garmeza.react.bridge.NativeShimmerViewManager;
import com.garmeza.react.bridge.NewNativeShimmerViewManager;
import com.garmeza.react.countdowntimer.CountDownTimerManager;
import com.garmeza.react.dreamlist.DreamListCellManager;
import com.garmeza.react.dreamlist.DreamListConditionalManager;
import com.garmeza.react.dreamlist.DreamListManager;
import com.garmeza.react.performancetracker.PerformanceTrackerViewManager;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.modules.network.ReactCookieJarContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import common.AppLogger;
import fonts.LoggingInterceptor;
import io.reactivex.rxjava3.subjects.PublishSubject;

import okhttp3.OkHttpClient;

public final class ReactNativeInitializer {
    /**
     * Must run with the application object; it reads the application's debug flag and settings and
     * stores the host and lifecycle observer on it.
     */
    public static final void init(DreamApplication dreamApplication) {
        AppLogger.log("inside initReactNative");
        // The stored host is the only guard against double setup, so the registrations below
        // happen once per process as long as the holder is never cleared.
        if (dreamApplication.getReactHolder() != null) {
            return;
        }
        // Raw list of classes, not instances; the host receives the classes and builds them
        // itself.
        List nativeModuleList = new ArrayList();
        nativeModuleList.add(Dream11ReactBridge.class);
        nativeModuleList.add(D11ReactNativeAttributionModuleImpl.class);
        nativeModuleList.add(D11ReactJSIModuleImpl.class);
        nativeModuleList.add(D11MqttModuleImpl.class);
        nativeModuleList.add(D11ReactApiCacheJSIModuleImpl.class);
        nativeModuleList.add(D11ReactStorageJSIModuleImpl.class);
        nativeModuleList.add(ScreenOrientationModule.class);
        // Picture-in-picture is added only on API 26 and above, so on older devices JS code will
        // not find that module.
        if (isOreoOrAbove()) {
            nativeModuleList.add(PictureInPictureModule.class);
        }
        // An extra module is appended only when the provider returns a class; a null result leaves
        // the list unchanged.
        Class extraModuleClass = OptionalReactModules.getModuleClass();
        if (extraModuleClass != null) {
            nativeModuleList.add(extraModuleClass);
        }
        List viewManagers = new ArrayList();
        viewManagers.add(NativeShimmerViewManager.class);
        viewManagers.add(NewNativeShimmerViewManager.class);
        viewManagers.add(CountDownTimerManager.class);
        viewManagers.add(PerformanceTrackerViewManager.class);
        viewManagers.add(NativeFragmentViewGroupManager.class);
        viewManagers.add(NativeChatWindowViewGroupManager.class);
        viewManagers.add(DreamListManager.class);
        viewManagers.add(DreamListCellManager.class);
        viewManagers.add(DreamListConditionalManager.class);
        viewManagers.add(Dream11PagerAnimationManager.class);
        // Read once here, so changing the debug flag later does not affect this host.
        boolean reactDebugEnabled = dreamApplication.isReactDebugEnabled();
        ReactApplication rNFlipperInitializer = ReactBridge.INSTANCE.createReactHost(
                dreamApplication,
                nativeModuleList,
                viewManagers,
                "5.22.0".replace(".feature", ""),
                false,
                reactDebugEnabled,
                PublishSubject.create());
        // The holder is stored before context creation starts, so a nested or later call to init
        // sees it and returns.
        dreamApplication.setReactHolder(rNFlipperInitializer);
        // Starts loading the JS context without blocking the caller; init returns before the
        // context is ready.
        rNFlipperInitializer.getReactNativeHost().getReactInstanceManager().createReactContextInBackground();
        // The lambda runs each time the provider builds a client, so the settings flags inside
        // createOkHttpClient are read at that point, not when init ran.
        OkHttpClientProvider.setOkHttpClientFactory(() -> createOkHttpClient(dreamApplication));
        // The cast requires the application to implement ReactMarker.MarkerListener; otherwise
        // this throws ClassCastException after the host has already been created.
        ReactMarker.addListener((ReactMarker.MarkerListener) dreamApplication);
        // The same observer is added to the process lifecycle and kept on the application, so both
        // refer to one object.
        shared.ReactLifecycleDelegate lifecycleObserver = ReactBridge.INSTANCE.createLifecycleDelegate(dreamApplication);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
        dreamApplication.setReactLifecycleObserver(lifecycleObserver);
    }

    /**
     * Each call builds a new client with 60-second connect, read and write timeouts, a cookie jar
     * for React, and a DNS selector that tries IPv4 addresses first.
     */
    private static final OkHttpClient createOkHttpClient(DreamApplication $dreamApplication) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .cookieJar(new ReactCookieJarContainer())
                .dns(new D11CorePlaneOkHttpDNSSelector(D11CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST));
        // Request logging is opt-in; a missing setting defaults to false, so the logging
        // interceptor is added only when the flag is stored as true.
        if ($dreamApplication.getSettings().getBoolean("is_user_logging_enabled_db",false)) {
            builder.addInterceptor(LoggingInterceptor.create("RN"));
        }
        // Added as a network interceptor, so it runs at the network level for each network
        // request, redirects and retries included.
        if ($dreamApplication.isNetworkInspectionEnabled()) {
            // the network inspector's interceptor
            builder.addNetworkInterceptor(InterceptorProvider.createInterceptor());
        }
        return builder.build();
    }

    /**
     * API level 26 is Android 8.0 (Oreo).
     */
    private static final boolean isOreoOrAbove() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
