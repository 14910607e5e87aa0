/*
 * Native module "FCPlayerModule" exposes SDK-wide operations to JS: initialization, player config,
 * pre-caching, stopping playback by source, DRM info, and the device and advertising ids. DRM info
 * is fetched lazily and cached in drmInfo. The advertising id is looked up once, on a background
 * thread started in the constructor, and later read by getAdvertiserId.
 */
package jp.alneren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.VideoSource;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Map;

import app.Converters;
import app.DrmInfo;
import com.alneren.video.FcSdk;
import fonts.VideoAnalytics;

public final class FCPlayerModule extends ReactContextBaseJavaModule {
    private final Context context;
    private DrmInfo drmInfo;
    /**
     * volatile so the value written by the lookup thread is visible to the bridge thread. It stays
     * "" until the lookup finishes, or for good if the lookup fails.
     */
    private volatile String advertiserId = "";

    public FCPlayerModule(ReactApplicationContext reactContext) {
        super();
        this.context = reactContext;
        // The advertising id lookup blocks, so it runs on its own thread
        (new Thread(new Runnable() {
            public final void run() {
                try {
                    FCPlayerModule.this.advertiserId = AdvertisingIdClient.getAdvertisingIdInfo(reactContext).getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        })).start();
    }

    @Override
    public boolean canOverrideExistingModule() {
        // false means another module registered under the same name is rejected rather than
        // replacing this one.
        return false;
    }

    @ReactMethod
    public final void setCastReceiverId(String receiverId) {
        FcSdk.getInstance();
    }

    @ReactMethod
    public final void getDRMInfo(Promise promise) {
        // Fetched once and then cached, so later calls reuse the first DrmInfo.
        if (this.drmInfo == null) {
            this.drmInfo = FcSdk.getInstance().getDrmInfo();
        }

        WritableMap map = new WritableNativeMap();
        DrmInfo info = this.drmInfo;
        // Both fields are sent to JS as their toString forms.
        map.putString("drmType", info.getDrmType().toString());
        info = this.drmInfo;
        map.putString("securityLevel", info.getSecurityLevel().toString());
        promise.resolve(map);
    }

    @ReactMethod
    public final void stopPlayback(ReadableMap mediaConfig, Promise promise) {
        // Conversion runs on the calling thread, so a bad URL rejects the promise here; the stop
        // itself is posted to the main looper.
        final VideoSource videoSource;
        try {
            videoSource = Converters.toVideoSource(mediaConfig, this.context.getPackageName());
        } catch (MalformedURLException e) {
            promise.reject(e);
            return;
        }
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            public final void run() {
                FcSdk.getInstance().stopPlayback(videoSource);
            }
        });
        // The promise resolves as soon as the stop is posted, before it has run on the main
        // thread.
        promise.resolve("done");
    }

    @ReactMethod
    public final void setExoPlayerConfig(ReadableMap configMap) {
        ExoPlayerConfig config = Converters.toExoPlayerConfig(configMap);
        FcSdk.getInstance().setExoPlayerConfig(config);
    }

    @ReactMethod
    public final void preCacheVideos(ReadableArray videos) throws MalformedURLException {
        ArrayList<VideoSource> sources = new ArrayList<>();
        int i = 0;

        // Every entry is converted before anything is pre-cached. One bad URL throws, and no video
        // from the batch is cached.
        for(int j = videos.size(); i < j; ++i) {
            sources.add(Converters.toVideoSource(videos.getMap(i), this.context.getPackageName()));
        }

        FcSdk.getInstance().getVideoPreloader().precache(sources);
    }

    public final void trackEvent(String name, Map<String, ? extends Object> props) {
        FcSdk.getInstance().getAnalytics();
        VideoAnalytics.track(name, props);
    }

    @ReactMethod
    public final void getDeviceId(Promise promise) {
        // "android_id" is the Settings.Secure.ANDROID_ID key.
        promise.resolve(Settings.Secure.getString(this.context.getContentResolver(), "android_id"));
    }

    @ReactMethod
    public final void getAdvertiserId(Promise promise) {
        // May resolve "" if called before the background lookup has finished.
        promise.resolve(this.advertiserId);
    }

    @ReactMethod
    public final void initializeVideoModule(boolean aestheticsEnabled, Promise promise) {
        // Resolves true once FcSdk.initialize returns.
        FcSdk.initialize(this.context, aestheticsEnabled);
        promise.resolve(true);
    }

    @Override
    public String getName() {
        return "FCPlayerModule";
    }
}
