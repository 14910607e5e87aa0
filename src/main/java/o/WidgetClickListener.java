package o;

import android.view.View;

/** Forwards a tap on an embedded widget's container, which stays in place to its listener. */
public final class WidgetClickListener implements View.OnClickListener {
    public final FlowEvents.EventListener2 listener;
    public final FlowStep builder;
    public final OverlayNode node;

    public WidgetClickListener(FlowEvents.EventListener2 listener, FlowStep builder, OverlayNode node) {
        this.listener = listener;
        this.builder = builder;
        this.node = node;
    }

    @Override
    public final void onClick(View view) {
        OverlayViewFactory.notifyAction(listener, builder, node);
    }
}
