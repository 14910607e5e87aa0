package com.alneren.video.drm;

/**
 * The DRM scheme the device supports, NONE when it supports neither checked scheme.
 */
public enum DRMType {
    NONE,
    WIDEVINE,
    PLAYREADY
}
