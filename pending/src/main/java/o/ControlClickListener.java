/*
 * Forwards each click to FlowMediaView.handleControlClick with the media view captured at
 * construction; the clicked View argument is ignored.
 */
package o;

import android.view.View;

import so.plotline.insights.FlowViews.FlowMediaView;

public final class ControlClickListener implements View.OnClickListener {
  public final FlowMediaView flowMediaView;

  public ControlClickListener(FlowMediaView flowMediaView) {
    this.flowMediaView = flowMediaView;
  }

  @Override
  public final void onClick(View view) {
    FlowMediaView.handleControlClick(this.flowMediaView);
  }
}
