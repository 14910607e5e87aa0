/*
 * Forwards every tap on its view to FlowMediaView's pause accessor for the media view it was built
 * with.
 */
package internal;

import so.plotline.insights.FlowViews.FlowMediaView;

/** The pause button: pauses the video. */
public final class PauseButtonClickListener implements android.view.View.OnClickListener {
    public final FlowMediaView view;

    public PauseButtonClickListener(FlowMediaView view) {
        this.view = view;
    }

    @Override
    public final void onClick(android.view.View v) {
        FlowMediaView.accessPauseVideo(view);
    }
}
