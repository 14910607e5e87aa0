/*
 * Click handler holding an event listener and a flow step; any click passes both to
 * OverlayViewFactory.notifyClose, ignoring the clicked view.
 */
package o;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final FlowEvents.EventListener2 listener;
    public final FlowStep builder;

    public ActionClickListener(FlowEvents.EventListener2 listener, FlowStep builder) {
        this.listener = listener;
        this.builder = builder;
    }

    @Override
    public final void onClick(View view) {
        OverlayViewFactory.notifyClose(listener, builder);
    }
}
