package o;

import android.view.View;

/**
 * Forwards a click on one layout node, passing that node along with its listener and step.
 */
public final class NodeClickListener implements View.OnClickListener {

    public final Events.EventListener2 listener;
    public final StepConfig builder;
    public final LayoutNode state;

    public NodeClickListener(Events.EventListener2 listener, StepConfig builder, LayoutNode state) {
        this.listener = listener;
        this.builder = builder;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        StoryViewBuilder.handleNodeClick(listener, builder, state);
    }
}
