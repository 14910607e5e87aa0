/*
 * Prepared-listener that starts playback of the stored FlowVideoView through
 * FlowVideoView.accessStartPlayback as soon as its MediaPlayer reports that it is ready.
 */
package internal;

import android.media.MediaPlayer;

import so.plotline.insights.FlowViews.FlowVideoView;

/** Starts the flow video once its player is prepared. */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final FlowVideoView view;

    public VideoPreparedListener(FlowVideoView view) {
        this.view = view;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        FlowVideoView.accessStartPlayback(view);
    }
}
