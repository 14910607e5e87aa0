/*
 * Forwards each click to FlowMediaView.handleMediaClick for the media view given at construction,
 * ignoring which View was clicked.
 */
package o;

import android.view.View;

import so.plotline.insights.FlowViews.FlowMediaView;

public final class MediaClickListener implements View.OnClickListener {
  public final FlowMediaView flowMediaView;

  public MediaClickListener(FlowMediaView flowMediaView) {
    this.flowMediaView = flowMediaView;
  }

  @Override
  public final void onClick(View view) {
    FlowMediaView.handleMediaClick(this.flowMediaView);
  }
}
