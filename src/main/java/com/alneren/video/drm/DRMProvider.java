package com.alneren.video.drm;

/**
 * DRM schemes a licence URL can belong to.
 */
public enum DRMProvider {
    WIDEVINE,
    PLAYREADY;

    /**
     * Matches the provider name sent by the React Native side, ignoring case.
     */
    public static DRMProvider fromValue(String value) {
        return valueOf(value.toUpperCase(java.util.Locale.ROOT));
    }
}
