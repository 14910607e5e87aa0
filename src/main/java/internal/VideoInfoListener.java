package internal;

import so.plotline.insights.FlowViews.FlowMediaView;

/** The player's info events (first frame rendered) for the media view. */
public final class VideoInfoListener implements android.media.MediaPlayer.OnInfoListener {
    public final FlowMediaView view;

    public VideoInfoListener(FlowMediaView view) {
        this.view = view;
    }

    @Override
    public final boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
        return FlowMediaView.accessOnVideoInfo(view, mp, what);
    }
}
