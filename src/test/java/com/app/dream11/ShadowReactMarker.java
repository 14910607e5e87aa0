package com.app.dream11;

import com.facebook.react.bridge.ReactMarker;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * React Native's markers go to its native half once its (no-op) libraries count as loaded, which an earlier test of
 * the same run may have done: here they go nowhere. Every test has it (robolectric.properties), as the app's first use of
 * React starts its context, which logs markers.
 */
@Implements(ReactMarker.class)
public class ShadowReactMarker {
    @Implementation
    protected static void nativeLogMarker(String name, long time) {
    }
}
