/*
 * Click listener that passes every click to FlowMediaView.accessMuteAndSwapButtons for the media
 * view it was built with.
 */
package internal;

import so.plotline.insights.FlowViews.FlowMediaView;

/** The sound-on button (shown while sound plays): mutes. */
public final class RewindButtonClickListener implements android.view.View.OnClickListener {
    public final FlowMediaView view;

    public RewindButtonClickListener(FlowMediaView view) {
        this.view = view;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Ignores the clicked view v and acts on the stored media view.
        FlowMediaView.accessMuteAndSwapButtons(view);
    }
}
