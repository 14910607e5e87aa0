/*
 * Passes MediaPlayer info events, with the player and the what code but not extra, to
 * FlowMediaView.handleInfo and returns its result as the handled flag.
 */
package o;

import android.media.MediaPlayer;

import so.plotline.insights.FlowViews.FlowMediaView;

public final class MediaInfoListener implements MediaPlayer.OnInfoListener {
  public final FlowMediaView flowMediaView;

  public MediaInfoListener(FlowMediaView flowMediaView) {
    this.flowMediaView = flowMediaView;
  }

  @Override
  public final boolean onInfo(MediaPlayer player, int what, int extra) {
    return FlowMediaView.handleInfo(this.flowMediaView, player, what);
  }
}
