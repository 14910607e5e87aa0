package o;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.common.primitives.Ints;

import java.util.Map;

/**
 * Supplies an ExoPlayer DrmSessionManager per MediaItem and reuses the last one built while the
 * item's DrmConfiguration stays equal, guarded by lock. Items with no DRM configuration, or
 * running below API 18, get DRM_UNSUPPORTED. New managers are DefaultDrmSessionManager instances
 * whose license requests go through an HttpMediaDrmCallback carrying the configuration's license
 * URI and request headers.
 */
public final class DrmManagerProvider implements DrmSessionManagerProvider {
    private String userAgent;
    private DataSource.Factory dataSourceFactory;
    private final Object lock = new Object();
    private MediaItem.DrmConfiguration lastRequest;
    private DrmSessionManager lastResult;

    @Override
    public DrmSessionManager get(MediaItem entry) {
        MediaItem.DrmConfiguration request = entry.localConfiguration.drmConfiguration;
        if (request == null || Util.SDK_INT < 18) {
            return DrmSessionManager.DRM_UNSUPPORTED;
        }
        synchronized (this.lock) {
            // Reuse the last manager while the DRM configuration is unchanged.
            if (!Util.areEqual(request, this.lastRequest)) {
                this.lastRequest = request;
                this.lastResult = createManager(request);
            }
            return Assertions.checkNotNull(this.lastResult);
        }
    }

    private DrmSessionManager createManager(MediaItem.DrmConfiguration request) {
        // Without a set factory, license requests use a default HTTP data source with userAgent.
        DataSource.Factory arg = this.dataSourceFactory;
        if (arg == null) {
            arg = new DefaultHttpDataSource.Factory()
                    .setUserAgent(this.userAgent);
        }
        // A null licenseUri gives the callback no default URL, leaving it to the URL in the key
        // request.
        String licenseServerUrl = request.licenseUri == null ? null : request.licenseUri.toString();
        HttpMediaDrmCallback callback = new HttpMediaDrmCallback(licenseServerUrl, request.forceDefaultLicenseUri, arg);
        for (Map.Entry<String, String> entry : request.requestHeaders.entrySet()) {
            callback.setKeyRequestProperty(entry.getKey(), entry.getValue());
        }
        // Scheme, multi-session, clear-sample playback and forced track types all come straight
        // from the configuration.
        DefaultDrmSessionManager manager = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(request.scheme, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .setMultiSession(request.multiSession)
                .setPlayClearSamplesWithoutKeys(request.playClearContentWithoutKey)
                .setUseDrmSessionsForClearContent(Ints.toArray(request.forcedSessionTrackTypes))
                .build(callback);
        // Mode 0 is DefaultDrmSessionManager.MODE_PLAYBACK; the configuration's key set id, when
        // present, lets playback use previously stored offline keys.
        manager.setMode(0, request.getKeySetId());
        return manager;
    }
}
