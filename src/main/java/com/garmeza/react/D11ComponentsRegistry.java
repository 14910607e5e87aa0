package com.garmeza.react;

import com.facebook.jni.HybridData;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.soloader.SoLoader;

public final class D11ComponentsRegistry {

    // Native part of the registry lives in the Fabric JNI library
    static {
        SoLoader.loadLibrary("fabricjni");
    }

    private HybridData mHybridData;

    /**
     * Native methods resolve only after the static block has loaded the library that holds their
     * implementation.
     */
    private final native HybridData initHybrid(ComponentFactory componentFactory);
}
