package internal;

import so.plotline.insights.FlowViews.FlowMediaView;

/** A tap on the video: shows the play or pause control. */
public final class MediaViewClickListener implements android.view.View.OnClickListener {
    public final FlowMediaView view;

    public MediaViewClickListener(FlowMediaView view) {
        this.view = view;
    }

    @Override
    public final void onClick(android.view.View v) {
        FlowMediaView.accessToggleVideoOverlay(view);
    }
}
