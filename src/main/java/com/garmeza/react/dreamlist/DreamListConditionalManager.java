/*
 * View manager that creates DreamListConditional views and copies the conditional prop onto them.
 * Its registered name comes from DreamListConditional's Companion, so both classes use the same
 * constant.
 */
package com.garmeza.react.dreamlist;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

public final class DreamListConditionalManager extends ViewGroupManager<DreamListConditional> {

    private final ReactApplicationContext context;

    public DreamListConditionalManager(ReactApplicationContext context) {
        super();
        this.context = context;
    }

    public final ReactApplicationContext getContext() {
        return context;
    }

    @Override
    public String getName() {
        // The name JavaScript uses to look up this native component, so changing the constant in
        // DreamListConditional renames it on both sides.
        return DreamListConditional.Companion.getComponentName();
    }

    /**
     * The ReactProp gives no default, so when JavaScript removes the prop the view receives false.
     */
    @ReactProp(name = "conditional")
    public final void setConditional(DreamListConditional view, boolean value) {
        view.setConditional(value);
    }

    @Override
    protected DreamListConditional createViewInstance(ThemedReactContext reactContext) {
        return new DreamListConditional(reactContext);
    }
}
