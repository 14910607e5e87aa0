package com.app.dream11.react;

import com.facebook.react.bridge.ReactBridge;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * React Native's bridge library, which the JVM can't load, stays unloaded: its markers then stay on the Java side
 * for the rest of the tests that share the sandbox (once "loaded", the markers of a React host go to native code).
 */
@Implements(ReactBridge.class)
public class ShadowReactBridge {
    @Implementation
    protected static void staticInit() {
    }
}
