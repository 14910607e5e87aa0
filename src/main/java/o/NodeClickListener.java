/*
 * Click handler holding a listener, a flow step and an overlay node; each click passes all three
 * to OverlayViewFactory.notifyTap, ignoring the view.
 */
package o;

import android.view.View;

public final class NodeClickListener implements View.OnClickListener {

    public final FlowEvents.EventListener2 listener;
    public final FlowStep builder;
    public final OverlayNode state;

    public NodeClickListener(FlowEvents.EventListener2 listener, FlowStep builder, OverlayNode state) {
        this.listener = listener;
        this.builder = builder;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        OverlayViewFactory.notifyTap(listener, builder, state);
    }
}
