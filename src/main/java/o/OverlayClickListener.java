/*
 * Click handler holding an event listener and a flow step; any click passes both to
 * OverlayViewFactory.notifyDismiss, ignoring the clicked view.
 */
package o;

import android.view.View;

public final class OverlayClickListener implements View.OnClickListener {

    public final FlowEvents.EventListener2 listener;
    public final FlowStep builder;

    public OverlayClickListener(FlowEvents.EventListener2 listener, FlowStep builder) {
        this.listener = listener;
        this.builder = builder;
    }

    @Override
    public final void onClick(View view) {
        OverlayViewFactory.notifyDismiss(listener, builder);
    }
}
