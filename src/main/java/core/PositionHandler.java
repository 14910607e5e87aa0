/*
 * Wraps the view's ExoPlayer for position reads and seeks, and drives a main-looper runnable that
 * reposts itself to report progress while updates are on. setVideoSource and applyConfig feed
 * isLive and isAtLiveEdge. startUpdates and stopUpdates switch the updating flag and the posted
 * callback together. lastDuration persists between ticks, so change_duration fires only when the
 * value moves.
 */
package core;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;

import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.VideoSource;
import com.alneren.video.players.FCBaseExoPlayerView;

import java.util.HashMap;
import java.util.Map;

/**
 * The player view's positions: seeks, the live edge, and while updates run a "progress" event each
 * second (playhead and duration in ms) and a "change_duration" event when the duration changes.
 */
public final class PositionHandler {
    private static final long UPDATE_INTERVAL_MS = 1000;

    private final FCBaseExoPlayerView playerView;
    /**
     * Bound to the main looper, so each tick and its player reads run on the main thread whatever
     * thread calls startUpdates.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoSource videoSource;
    private int maxOffsetToLiveEdge;
    /**
     * getDuration never returns TIME_UNSET (it maps it to 0), so the first tick always sends
     * change_duration, e.g. 0 while the media is still loading.
     */
    private long lastDuration = C.TIME_UNSET;
    private boolean updating;
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            sendProgress();
            // Reposting after sending keeps ticks coming every 1000 ms until stopUpdates removes
            // the pending one.
            handler.postDelayed(this, UPDATE_INTERVAL_MS);
        }
    };

    public PositionHandler(FCBaseExoPlayerView playerView) {
        this.playerView = playerView;
    }

    public void setVideoSource(VideoSource videoSource) {
        this.videoSource = videoSource;
    }

    public void applyConfig(ExoPlayerConfig config) {
        this.maxOffsetToLiveEdge = config.getMaxOffsetToLiveEdge();
    }

    public void startUpdates() {
        // Without the flag a second start would post the runnable again and double the tick rate.
        if (!updating) {
            updating = true;
            handler.post(update);
        }
    }

    public void resumeUpdates() {
        startUpdates();
    }

    public void stopUpdates() {
        // Clearing the flag lets a later startUpdates post again; removeCallbacks drops the tick
        // already queued.
        updating = false;
        handler.removeCallbacks(update);
    }

    public void seekTo(int positionMs) {
        ExoPlayer player = playerView.getExoPlayer();
        // seek_completed is sent right after the seek is issued, without waiting for the player to
        // reach the position.
        player.seekTo(positionMs);
        Map<String, Object> data = new HashMap<>();
        data.put("position", positionMs);
        playerView.sendEvent("seek_completed", data);
    }

    public void seekToLive() {
        // Sources that are not live skip the jump entirely.
        if (isLive()) {
            playerView.getExoPlayer().seekToDefaultPosition();
        }
    }

    public long getCurrentPosition() {
        return playerView.getExoPlayer().getCurrentPosition();
    }

    public long getContentPosition() {
        return playerView.getExoPlayer().getContentPosition();
    }

    public long getBufferedPosition() {
        return playerView.getExoPlayer().getBufferedPosition();
    }

    /** 0 while the duration is unknown. */
    public long getDuration() {
        long duration = playerView.getExoPlayer().getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    /** The source says whether it is live; without one, the player's current item does. */
    public boolean isLive() {
        return videoSource != null ? videoSource.isLive() : playerView.getExoPlayer().isCurrentMediaItemLive();
    }

    /** Live and no further behind the live edge than the config's maximum offset. */
    public boolean isAtLiveEdge() {
        long offset = playerView.getExoPlayer().getCurrentLiveOffset();
        // With a maximum offset of 5000, an offset of 3000 is at the edge and 8000 is not; until
        // applyConfig runs the maximum is 0.
        return isLive() && offset != C.TIME_UNSET && offset <= maxOffsetToLiveEdge;
    }

    private void sendProgress() {
        long duration = getDuration();
        if (duration != lastDuration) {
            lastDuration = duration;
            Map<String, Object> change = new HashMap<>();
            change.put("duration", (int) duration);
            playerView.sendEvent("change_duration", change);
        }
        Map<String, Object> progress = new HashMap<>();
        // The duration read above is reused, so both events of one tick report the same value.
        progress.put("playheadPosition", (int) getCurrentPosition());
        progress.put("duration", (int) duration);
        playerView.sendEvent("progress", progress);
    }
}
