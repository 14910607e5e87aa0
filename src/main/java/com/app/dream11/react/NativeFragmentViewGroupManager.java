/*
 * Exposes NativeFrameLayout to React Native under the name "NativeView". React creates each
 * instance through createViewInstance with its themed context and applies the "params" and "route"
 * props by forwarding them to the layout. The layout uses those values when it attaches. The
 * application context given at construction is held and can be replaced through its setter.
 */
package com.app.dream11.react;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import kotlin.jvm.internal.Intrinsics;

public class NativeFragmentViewGroupManager extends ViewGroupManager<NativeFrameLayout> {
    private ReactApplicationContext reactApplicationContext;

    /**
     * Same literal that getName returns; the JS side refers to the view by it.
     */
    private static final String REACT_CLASS = "NativeView";

    public static final NativeFragmentViewGroupManager.Companion Companion = new NativeFragmentViewGroupManager.Companion((byte) 0);

    @Override
    protected NativeFrameLayout createViewInstance( ThemedReactContext themedReactContext) {
        Intrinsics.checkNotNullParameter(themedReactContext, "themedReactContext");
        return new NativeFrameLayout((Context) themedReactContext);
    }

    /**
     * Null params are passed through to the layout; only the view itself is checked.
     */
    @ReactProp(name = "params")
    public final void setParams( NativeFrameLayout root,  ReadableMap params) {
        Intrinsics.checkNotNullParameter(root, "root");
        root.setParams(params);
    }

    @ReactProp(name = "route")
    public final void setRoute( NativeFrameLayout root,  String route) {
        // The layout turns a null route into an empty string.
        Intrinsics.checkNotNullParameter(root, "root");
        root.setRoute(route);
    }

    public final ReactApplicationContext getReactApplicationContext() {
        return this.reactApplicationContext;
    }

    public final void setReactApplicationContext( ReactApplicationContext reactApplicationContext) {
        // Rejects null through the Kotlin parameter check.
        Intrinsics.checkNotNullParameter(reactApplicationContext, "<set-?>");
        this.reactApplicationContext = reactApplicationContext;
    }

    public NativeFragmentViewGroupManager( ReactApplicationContext reactApplicationContext) {
        super();
        Intrinsics.checkNotNullParameter(reactApplicationContext, "reactApplicationContext");
        this.reactApplicationContext = reactApplicationContext;
    }

    @Override
    public String getName() {
        return "NativeView";
    }

    public static final class Companion {
        private Companion() {}

        public Companion(byte unused) {
            this();
        }
    }
}
