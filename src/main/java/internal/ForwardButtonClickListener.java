package internal;

import so.plotline.insights.FlowViews.FlowMediaView;

/** The muted button (shown while muted): turns the sound on. */
public final class ForwardButtonClickListener implements android.view.View.OnClickListener {
    public final FlowMediaView view;

    public ForwardButtonClickListener(FlowMediaView view) {
        this.view = view;
    }

    @Override
    public final void onClick(android.view.View v) {
        FlowMediaView.accessUnmuteAndSwapButtons(view);
    }
}
