package o;

import com.fentavio.storyly.exoplayer2.core.drm.DefaultDrmSessionManager;
import com.google.common.primitives.Ints;

import java.util.Map;

public final class DrmManagerProvider implements DrmManagerSource {
    private String userAgent;
    private DataReader.Factory dataSourceFactory;
    private final Object lock = new Object();
    private MediaEntry.DrmConfig lastRequest;
    private DrmManager lastResult;

    @Override
    public DrmManager get(MediaEntry entry) {
        MediaEntry.DrmConfig request = entry.playback.drmConfig;
        // Without a DRM config there is nothing to manage, and API levels below 18 lack MediaDrm,
        // so both cases get the shared UNSUPPORTED manager.
        if (request == null || PlatformUtil.SDK_INT < 18) {
            return DrmManager.UNSUPPORTED;
        }
        // The lock keeps lastRequest and lastResult updated as a pair, so a caller never gets a
        // manager built for a different config.
        synchronized (this.lock) {
            // Reuse the last manager while the DRM configuration is unchanged.
            if (!PlatformUtil.areEqual(request, this.lastRequest)) {
                this.lastRequest = request;
                // Only the most recent config is cached, so alternating between two configs builds
                // a new manager on every switch.
                this.lastResult = createManager(request);
            }
            return Checks.checkNotNull(this.lastResult);
        }
    }

    private DrmManager createManager(MediaEntry.DrmConfig request) {
        DataReader.Factory arg = this.dataSourceFactory;
        // When no factory is set, each new manager gets its own HTTP factory carrying userAgent.
        if (arg == null) {
            arg = new HttpDataReader.Factory()
                    .setUserAgent(this.userAgent);
        }
        // A missing license URI is passed on as a null URL.
        String licenseServerUrl = request.licenseUri == null ? null : request.licenseUri.toString();
        LicenseRequestCallback callback = new LicenseRequestCallback(licenseServerUrl, request.forceDefaultLicenseUri, arg);
        for (Map.Entry<String, String> entry : request.requestHeaders.entrySet()) {
            callback.setRequestProperty(entry.getKey(), entry.getValue());
        }
        DefaultDrmSessionManager manager = new DefaultDrmSessionManager.values_2()
                .$values(request.scheme, PlatformMediaDrm.DEFAULT_PROVIDER)
                .valueOf(request.multiSession)
                .values(request.playClearWithoutKey)
                .$values(Ints.InstrumentAction(request.sessionTrackTypes))
                .Instrument(callback);
        // The key set is applied before the manager is returned, so callers never see it unset.
        manager.values(0, request.getKeySetId());
        return manager;
    }
}
