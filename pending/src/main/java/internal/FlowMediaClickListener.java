/*
 * Click listener that passes every click to FlowMediaView.muteAndSwapButtonsOf, together with the
 * media view it was built with.
 */
package internal;

import android.view.View;

import so.plotline.insights.FlowViews.FlowMediaView;

public final class FlowMediaClickListener implements View.OnClickListener {
    public final FlowMediaView flowMedia;

    public FlowMediaClickListener(FlowMediaView flowMediaView) {
        this.flowMedia = flowMediaView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FlowMediaView.muteAndSwapButtonsOf(this.flowMedia);
    }
}
