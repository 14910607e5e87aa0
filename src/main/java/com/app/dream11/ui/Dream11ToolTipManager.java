/*
 * Lifecycle observer whose only work happens on ON_DESTROY. It unregisters itself from its owner's
 * lifecycle and dismisses its tooltip popup, skipping either step when the owner or the tooltip is
 * null. The ON_RESUME and ON_START handlers have empty bodies.
 */
package com.app.dream11.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import o.ToolTipPopup;

public final class Dream11ToolTipManager implements LifecycleObserver {
    private LifecycleOwner lifecycleOwner;
    private ToolTipPopup tooltip;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        LifecycleOwner lifecycleOwner2 = this.lifecycleOwner;
        Lifecycle lifecycle = lifecycleOwner2 != null ? lifecycleOwner2.getLifecycle() : null;
        // Null when no owner is set, in which case there is nothing to unregister.
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        ToolTipPopup tooltip2 = this.tooltip;
        if (tooltip2 != null) {
            tooltip2.dismiss();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void resume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
    }
}
