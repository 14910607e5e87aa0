/*
 * Sends analytics events through a shared tracker instance that holds an API client.
 * Companion.init creates the instance once and starts a background lookup of the advertiser id,
 * which is stored in a static field. trackEvent merges a fresh map of device and app details from
 * buildParams with the caller's params and enqueues a batch holding one event. Events sent before
 * init are dropped silently, and events sent before the background lookup finishes carry a null
 * advertiser id. buildEventParams assembles merchant and order fields in a fixed order.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alralin.analytics.AnalyticsApi;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AnalyticsTracker {
    public static final Companion Companion = new Companion((byte) 0);
    private final Context context;
    /**
     * Obtained from AnalyticsApiFactory when the tracker is constructed.
     */
    private AnalyticsApi analyticsApi;

    private static AnalyticsTracker instance;
    /**
     * Null until loadAdvertiserId has run on its background thread; buildParams copies whatever
     * value is present at that moment.
     */
    private static String advertiserId;

    public AnalyticsTracker(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        this.context = applicationContext;
        AnalyticsApiFactory unused = AnalyticsApiFactory.INSTANCE;
        this.analyticsApi = AnalyticsApiFactory.getApi();
    }

    public static final class Companion {
        private Companion() {
        }

        public static void init(Context applicationContext) {
            Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
            // Only the first call creates the instance; later calls keep it and the context it was
            // built with.
            if (getInstance() == null) {
                setInstance(new AnalyticsTracker(applicationContext));
            }
            // Runs on every init call, so repeated calls each start a new lookup and the last one
            // to finish sets advertiserId.
            initAsync(applicationContext);
        }

        // Resolves the advertiser id off the calling thread.
        private static void initAsync(Context context) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> loadAdvertiserId(context));
            // shutdown lets the queued lookup run to completion and then lets the thread end; it
            // does not wait for the lookup.
            executor.shutdown();
        }

        private static final void loadAdvertiserId(Context applicationContext) {
            Intrinsics.checkNotNullParameter(applicationContext, "$applicationContext");
            Companion companion = AnalyticsTracker.Companion;
            DeviceInfo unused = DeviceInfo.INSTANCE;
            AnalyticsTracker.setAdvertiserId(DeviceInfo.getAdvertiserId(applicationContext));
        }

        public static void trackEvent(String name, Map<String, ? extends Object> params) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(params, "params");
            try {
                // Before init there is no instance, so the event is dropped with no error.
                if (isNotInitialized()) {
                    return;
                }
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                if (tracker != null) {
                    // MapsKt.plus returns a new map with the caller's params laid over the base
                    // params, so a key present in both takes the caller's value; for example,
                    // passing appName replaces the package name. The call is enqueued, so the
                    // request runs asynchronously and the callbacks receive its outcome.
                    tracker.getAnalyticsApi().trackEvent(
                            new EventBatch(
                                    new AnalyticsEvent[]{
                                            new SdkAnalyticsEvent(name,
                                                    kotlin.collections.MapsKt.plus((Map<String, ? extends Object>) AnalyticsTracker.getParams(tracker), params))
                                    }))
                            .enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(response, "response");
                            Intrinsics.stringPlus(name, " event send success");
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(t, "t");
                            Intrinsics.stringPlus(name, " event send failed");
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception raised while building the params or the call ends up here, and the
                // event is not sent.
                e.printStackTrace();
            }
        }

        private static boolean isNotInitialized() {
            return AnalyticsTracker.getInstance() == null;
        }

        public static Map<String, Object> buildEventParams(String merchantKey, String accountKey, String merchantCustomerId, String merchantOrderId, double amount) {
            Intrinsics.checkNotNullParameter(merchantKey, "merchantKey");
            Intrinsics.checkNotNullParameter(accountKey, "accountKey");
            Intrinsics.checkNotNullParameter(merchantCustomerId, "merchantCustomerId");
            // LinkedHashMap keeps the insertion order below. merchantOrderId has no null check, so
            // a null is stored as it is.
            Map map = new LinkedHashMap();
            map.put("merchantKey", merchantKey);
            map.put("accountKey", accountKey);
            // The merchant's customer id is stored under the key userID.
            map.put("userID", merchantCustomerId);
            map.put("merchantOrderId", merchantOrderId);
            map.put("amount", Double.valueOf(amount));
            map.put("appVersionSource", "googlePlayStore");
            return map;
        }

        // Marker constructor used to create the singleton field.
        public Companion(byte marker) {
            this();
        }
    }

    public final AnalyticsApi getAnalyticsApi() {
        return analyticsApi;
    }

    /**
     * Builds a new map on each call, so eventTime reflects the moment the event is tracked. The
     * declared PackageManager.NameNotFoundException is caught in trackEvent.
     */
    private final HashMap<String, String> buildParams() throws PackageManager.NameNotFoundException {
        HashMap<String, String> map = new HashMap<>();
        // May be null if the background lookup has not finished; HashMap accepts a null value.
        map.put("advertiserId", advertiserId);
        DeviceInfo unused = DeviceInfo.INSTANCE;
        map.put("deviceId", DeviceInfo.getDeviceId());
        DeviceInfo unused2 = DeviceInfo.INSTANCE;
        map.put("browserVersion", DeviceInfo.getBrowserVersion(context));
        map.put("browserName", "Android WebView");
        map.put("osName", "Android");
        DeviceInfo unused3 = DeviceInfo.INSTANCE;
        map.put("osVersion", DeviceInfo.getOsVersion());
        DeviceInfo unused4 = DeviceInfo.INSTANCE;
        map.put("country", DeviceInfo.getCountry(context));
        map.put("appName", context.getPackageName());
        map.put("sdkVersion", String.valueOf(Build.VERSION.SDK_INT));
        map.put("appVersion", DeviceInfo.INSTANCE.getAppVersion(context));
        map.put("platform", "Android");
        DeviceInfo unused6 = DeviceInfo.INSTANCE;
        map.put("userAgent", DeviceInfo.getUserAgent());
        map.put("eventTime", String.valueOf(System.currentTimeMillis()));
        DeviceInfo unused7 = DeviceInfo.INSTANCE;
        map.put("mobile", DeviceInfo.getMobile());
        DeviceInfo unused8 = DeviceInfo.INSTANCE;
        map.put("model", DeviceInfo.getModel());
        DeviceInfo unused9 = DeviceInfo.INSTANCE;
        map.put("readable_model_name", DeviceInfo.getReadableModelName());
        DeviceInfo unused10 = DeviceInfo.INSTANCE;
        map.put("screen_resolution", DeviceInfo.getScreenResolution(context));
        DeviceInfo unused11 = DeviceInfo.INSTANCE;
        map.put("network_provider", DeviceInfo.getNetworkProvider(context));
        DeviceInfo unused12 = DeviceInfo.INSTANCE;
        // Same value as model, stored under a second key.
        map.put("device_name", DeviceInfo.getModel());
        map.put("alralin_version_name", "6.2.7");
        map.put("alralin_version_code", "46");
        return map;
    }


    public static final AnalyticsTracker getInstance() {
        return instance;
    }

    public static final void setInstance(AnalyticsTracker tracker) {
        instance = tracker;
    }

    public static final void setAdvertiserId(String str) {
        advertiserId = str;
    }

    /**
     * Static entry point to the private buildParams, used by Companion.trackEvent.
     */
    public static final HashMap getParams(AnalyticsTracker analyticsTracker) throws PackageManager.NameNotFoundException {
        return analyticsTracker.buildParams();
    }
}
