/*
 * React Native view manager that creates DreamListCell views under the name RNDDreamListCell and
 * passes each cell its bindings prop. It registers onBindIndex as a bubbling event, so JavaScript
 * can handle it through an onBindIndex prop.
 */
package com.garmeza.react.dreamlist;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class DreamListCellManager extends ViewGroupManager<DreamListCell> {

    private final ReactApplicationContext context;

    public DreamListCellManager(ReactApplicationContext context) {
        super();
        this.context = context;
    }

    public final ReactApplicationContext getContext() {
        return context;
    }

    @Override
    protected DreamListCell createViewInstance(ThemedReactContext reactContext) {
        return new DreamListCell(reactContext);
    }

    @ReactProp(name = "bindings")
    public final void setBindings(DreamListCell view, ReadableMap map) {
        // React Native passes null when the prop is cleared, and in that case setBinding is not
        // called.
        if (map != null) {
            view.setBinding(map);
        }
    }

    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        // Maps the native event name onBindIndex to the bubbled registration name onBindIndex,
        // which is the prop name JavaScript uses to receive the event.
        return MapsKt.mapOf(TuplesKt.to("onBindIndex",
                MapsKt.mapOf(TuplesKt.to("phasedRegistrationNames",
                        MapsKt.mapOf(TuplesKt.to("bubbled", "onBindIndex"))))));
    }

    @Override
    public String getName() {
        return "RNDDreamListCell";
    }
}
