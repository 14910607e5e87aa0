package com.app.dream11;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.WritableNativeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * React Native's native map has its C++ half made by a native call, which the JVM can't load: here it gets none, so
 * the screens can make the empty maps of their events (which no JS receives on the JVM).
 */
@Implements(WritableNativeMap.class)
public class ShadowWritableNativeMap {
    @Implementation
    protected static HybridData initHybrid() {
        return null;
    }
}
