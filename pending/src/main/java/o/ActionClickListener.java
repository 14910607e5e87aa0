package o;

import android.view.View;

/**
 * Forwards an action click to StoryViewBuilder.handleActionClick with the stored listener and
 * step.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Events.EventListener2 listener;
    public final StepConfig builder;

    public ActionClickListener(Events.EventListener2 listener, StepConfig builder) {
        this.listener = listener;
        this.builder = builder;
    }

    @Override
    public final void onClick(View view) {
        StoryViewBuilder.handleActionClick(listener, builder);
    }
}
