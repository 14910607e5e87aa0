package internal;

import so.plotline.insights.FlowViews.FlowMediaView;

/** The play button: starts the video and hides the controls. */
public final class PlayButtonClickListener implements android.view.View.OnClickListener {
    public final FlowMediaView view;

    public PlayButtonClickListener(FlowMediaView view) {
        this.view = view;
    }

    @Override
    public final void onClick(android.view.View v) {
        FlowMediaView.accessStartAndHideButtons(view);
    }
}
