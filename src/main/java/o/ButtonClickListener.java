package o;

import android.view.View;

/** Forwards a button's tap with its own click action to its listener. */
public final class ButtonClickListener implements View.OnClickListener {
    public final FlowEvents.EventListener2 listener;
    public final FlowStep builder;
    public final OverlayNode node;

    public ButtonClickListener(FlowEvents.EventListener2 listener, FlowStep builder, OverlayNode node) {
        this.listener = listener;
        this.builder = builder;
        this.node = node;
    }

    @Override
    public final void onClick(View view) {
        OverlayViewFactory.notifyClick(listener, builder, node);
    }
}
