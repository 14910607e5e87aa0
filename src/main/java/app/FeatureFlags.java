/*
 * Keeps feature flags fetched from a remote mock service in one static map and reads them back as
 * typed values. A refresh looks up the device id and starts an asynchronous call. Its callback
 * copies each key named in the response's init settings into the map, and errors go to
 * FeatureFlagListener.onError. Getters turn the stored value into text with String.valueOf and
 * then parse it, so a value of any type can be read as a boolean, string, number or JSON object.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import com.app.dream11.dream11.DreamApplication;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Set;

import core.MobitoMockService;
import fonts.BuildFlags;
import fonts.DeviceInfoFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import shared.MocksResponse;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE;
    private static FeatureFlagListener listener;
    /**
     * Shared by all static methods. It is filled by the response callback and by putValue, and
     * emptied only by clear.
     */
    private static HashMap<String, Object> cache;

    private FeatureFlags() {}

    public static FeatureFlagListener getListener() {
        return listener;
    }

    private static final void fetchDeviceId() {
        final String deviceId = DeviceInfoFactory.from(DreamApplication.getInstance().getApplicationContext()).getDeviceId();
        Intrinsics.checkNotNullExpressionValue(deviceId, "getInstance(DreamApplica…licationContext).deviceId");
        loadFeatures(deviceId);
    }

    public static void loadFeatures(final String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Returns at once; the flags reach the cache later, when the callback runs.
        new MobitoMockService().getMobitoFeatureFlag(deviceId).enqueue(new Callback<MocksResponse>() {
            @Override
            public void onResponse(Call<MocksResponse> call, Response<MocksResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                boolean itIsSuccess = response.isSuccessful();

                // A response that is not successful is ignored with no error reported, and the
                // cache keeps its old values.
                if (itIsSuccess) {
                    try {
                        final MocksResponse responseData = response.body();
                        final Set<String> settings;
                        settings = responseData != null ? (responseData.getInitSettings()) : null;

                        if (settings != null) {
                            for (final String it : settings) {
                                // Overwrites existing keys. Keys absent from this response keep
                                // their previous values unless clear is called first.
                                putValue(it, responseData.getValue(it));
                            }
                        }
                    } catch (final Exception it) {
                        FeatureFlags.getListener();
                        // An exception part way through the loop leaves the values already copied
                        // in place and reports one generic message.
                        FeatureFlagListener.onError("Something went wrong in response");
                    }
                }
            }

            @Override
            public void onFailure(Call<MocksResponse> call, Throwable t) {
                FeatureFlags.getListener();
                FeatureFlagListener.onError("Unable to get feature flag from mobito " + t);
            }
        });
    }

    public static void clear() {
        cache.clear();
    }

    public static void putValue(final String key, final Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        cache.put(key, value);
    }

    public static Boolean getBoolean(final String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // True only for the exact text "true", so "TRUE" or "1" read as false. An absent key gives
        // null, not false.
        return cache.get(key) != null ? Intrinsics.areEqual(String.valueOf(cache.get(key)), "true") : null;
    }

    public static String getString(final String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return cache.get(key) != null ? String.valueOf(cache.get(key)) : null;
    }

    public static Double getDouble(final String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Text that is not a number throws NumberFormatException to the caller; for example, "1.5"
        // gives 1.5.
        return cache.get(key) != null ? Double.parseDouble(String.valueOf(cache.get(key))) : null;
    }

    public static Long getLong(final String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Long.parseLong accepts only integer text, so "2.0" throws here even though getDouble
        // would read it.
        return cache.get(key) != null ? Long.parseLong(String.valueOf(cache.get(key))) : null;
    }

    public static <T> Object getObject(final String key, final Class<T> classOfT) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(classOfT, "classOfT");
        try {
            // An absent key becomes the text "null". Any parse failure is swallowed and returns
            // null.
            return new Gson().fromJson(String.valueOf(cache.get(key)), classOfT);
        } catch (final Exception ignored) {
            return null;
        }
    }

    public static void refresh() {
        fetchDeviceId();
    }

    static {
        INSTANCE = new FeatureFlags();
        listener = new FeatureFlagListener(INSTANCE);
        cache = new HashMap<>();

        // Automator and perf builds load the flags shortly after start-up
        if (BuildFlags.isAutomatorBuild || BuildFlags.isPerfBuild) {
            // new Handler() binds to the looper of the thread that loads this class, so that
            // thread needs one. The fetch runs about 10 ms later.
            new Handler().postDelayed(() -> fetchDeviceId(), 10L);
        }
    }
}
