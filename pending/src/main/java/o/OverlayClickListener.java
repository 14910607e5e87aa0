package o;

import android.view.View;

/**
 * Forwards an overlay click to StoryViewBuilder.handleOverlayClick with the listener and step it
 * was built with.
 */
public final class OverlayClickListener implements View.OnClickListener {

    public final Events.EventListener2 listener;
    public final StepConfig builder;

    public OverlayClickListener(Events.EventListener2 listener, StepConfig builder) {
        this.listener = listener;
        this.builder = builder;
    }

    @Override
    public final void onClick(View view) {
        StoryViewBuilder.handleOverlayClick(listener, builder);
    }
}
