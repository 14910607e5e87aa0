/*
 * Hosts a media3 PlayerView at child index 0 and sizes it to the playing video through the
 * aspect-ratio measuring it inherits. setPlayer unbinds the previous ExoPlayer and binds the new
 * one, registering PlayerListener, which feeds each reported video size back into setAspectRatio.
 * The surfaceDetached flag pairs attachVideoSurface with releaseSurface, so the listener is added
 * and removed once per player. A first ratio or a change of resize mode posts remeasure to force a
 * measure and layout against the current bounds.
 */
package com.alneren.video.players.alneren;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.alneren.video.base.VideoSource;

import com.alneren.video.FcSdk;

public final class ExoPlayerLayout extends AspectRatioFrameLayout {

    final class PlayerListener implements Player.Listener {
        private PlayerListener() {
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            // Read before the ratio changes: while it is 0, onMeasure returns early, so the first
            // real ratio needs the forced remeasure below.
            boolean isInitialRatio = getAspectRatio() == 0;
            int width = videoSize.width;
            int height = videoSize.height;
            // A zero dimension keeps the previous ratio and avoids a division by zero. The ratio
            // is in display pixels: a 1440x1080 frame with pixelWidthHeightRatio 1.333 gives
            // 1440*1.333/1080 ≈ 1.78.
            if (width != 0 && height != 0) {
                setAspectRatio(videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height);
            }
            logEvent(4,
                    "onVideoSizeChanged ",
                    " width:" + videoSize.width +
                            " height:" + videoSize.height +
                            " pixelWidthHeightRatio:" + videoSize.pixelWidthHeightRatio +
                            " aspectRatio:" + getAspectRatio() +
                            " isInitialRatio:" + isInitialRatio);
            // Posted rather than run inline, so measuring happens on a later pass of the message
            // queue with the layout's current size.
            if (isInitialRatio) {
                post(remeasureRunnable);
            }
        }

        @Override
        public void onCues(CueGroup cueGroup) {
        }
    }

    private final Context context;
    private ExoPlayer player;

    /**
     * True while no player is bound to the PlayerView; starting true lets the first
     * attachVideoSurface go through.
     */
    private boolean surfaceDetached = true;

    private final PlayerListener listener;

    private PlayerView playerView;

    private final ViewGroup.LayoutParams layoutParams;

    private VideoSource videoSource = null;
    private final Runnable remeasureRunnable = this::remeasure;

    public void createPlayerView() {
        playerView = new PlayerView(context);
        playerView.setUseController(false);
        playerView.setLayoutParams(layoutParams);
        // Replaces whatever sits at index 0, so repeated calls keep a single player view in that
        // slot.
        if (getChildAt(0) != null) {
            removeViewAt(0);
        }
        addView(playerView, 0, layoutParams);
    }

    public ExoPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        listener = new PlayerListener();
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        createPlayerView();
        setResizeMode(0);
    }

    public ExoPlayerLayout(Context context) {
        this(context, null);
    }


    public void releaseSurface() {
        logEvent(4, "ExoPlayerLayout", " releaseSurface ");
        // With no player set, or one already detached, there is nothing to undo, so a second call
        // does nothing.
        if (player == null || surfaceDetached) return;
        player.removeListener(listener);
        player.setVideoSurface(null);
        player.clearVideoSurface();
        playerView.setPlayer(null);
        surfaceDetached = true;
    }

    public void resetSurfaceView() {
        logEvent(4, "ExoPlayerLayout", " resetSurfaceView ");
        if (getChildAt(0) != null) {
            removeViewAt(0);
        }
        // Only the container leaves this layout; the playerView field still points at the emptied
        // view until createPlayerView replaces it.
        playerView.removeAllViews();
    }

    public void attachVideoSurface() {
        if (player == null || !surfaceDetached)
            return;
        logEvent(4, "ExoPlayerLayout", " attachVideoSurface ");
        playerView.setPlayer(player);
        player.addListener(listener);
        surfaceDetached = false;
    }

    public void setVideoSource(VideoSource videoSource) {
        this.videoSource = videoSource;
    }

    public void setPlayer(ExoPlayer player) {
        logEvent(4, "ExoPlayerLayout", " setPlayer ");
        // Runs while the old player is still in the field, so its listener and surface are the
        // ones removed.
        releaseSurface();
        this.player = player;
        attachVideoSurface();
    }

    public void setPlayerResizeMode(int newResizeMode) {
        logEvent(4, "ExoPlayerLayout", "setPlayerResizeMode " + newResizeMode);
        if (getResizeMode() != newResizeMode) {
            setResizeMode(newResizeMode);
            // setResizeMode only requests a layout; the posted remeasure also forces one with the
            // current bounds.
            post(remeasureRunnable);
        }
    }

    public void remeasure() {
        // EXACTLY specs of the current size make onMeasure fit the child to the bounds already
        // held; layout then reapplies the same position.
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
    }

    public void logEvent(int priority, String where, String what) {
        String urlRoot;
        if (videoSource != null)
            urlRoot = videoSource.getPathUrl();
        else
            urlRoot = "";
        FcSdk.getInstance().getLogger().log(priority,
                "ExoPlayerLayout ", urlRoot + " " + where + what);
    }

    public AdViewProvider getAdViewProvider() {
        return playerView;
    }
}
