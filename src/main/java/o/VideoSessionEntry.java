/*
 * Binds one video source to a player, owning the player view and the playback session that the
 * constructor creates. The player is held only weakly. reset pauses a playing session, removes the
 * view from its parent player and from the remembered player, then unlinks the session's player.
 * release ends analytics, runs reset, frees the view and finally drops the session. The two state
 * checks report whether the session is in a local active or interactive state.
 */
package o;

import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;
import com.alneren.video.session.VideoSessionState;

import java.lang.ref.WeakReference;

import app.PlayerViewFactory;
import com.alneren.video.FcSdk;
import fonts.VideoAnalytics;

public class VideoSessionEntry {
    public VideoAnalytics analytics;
    private Logger logger = FcSdk.getInstance().getLogger();
    private PlayerView playerView;
    private VideoSession session;
    /**
     * A weak reference lets the player be collected while this entry still exists, so every read
     * of it must handle null.
     */
    private WeakReference<FCVideoPlayer> playerRef;
    private VideoSource source;

    public VideoSessionEntry(FCVideoPlayer player, VideoSource videoSource) {
        this.playerView = PlayerViewFactory.createPlayerView(player.getContext());
        this.session = new VideoSession(videoSource, this.playerView, player, FcSdk.getInstance().getLogger());
        this.playerRef = new WeakReference<>(player);
        this.source = videoSource;
        player.getPlayerType();
        attachTo(player);
        if (videoSource.getSessionDetails() != null) {
            // A missing or empty user id is reported as "0"
            String userId;
            if (!videoSource.getContextParams().containsKey("userId")
                    || (userId = videoSource.getContextParams().get("userId") + "").isEmpty()) {
                userId = "0";
            }
            VideoSessionManager.startSessionLimit(userId, videoSource, this.playerView);
        }
    }

    private FCVideoPlayer detachPlayer() {
        FCVideoPlayer parentPlayer = null;
        try {
            PlayerView playerView = this.playerView;
            if (playerView != null) {
                playerView.showControls();
                if (this.playerView.getParent() != null) {
                    // A parent that is not an FCVideoPlayer throws ClassCastException here, which
                    // the catch below logs at priority 6. In that case null is returned.
                    parentPlayer = (FCVideoPlayer) this.playerView.getParent();
                    if (parentPlayer != null) {
                        parentPlayer.clearPlayerViews();
                        parentPlayer.removeAllViews();
                    }
                }
            }
        } catch (Exception e) {
            log(6, "clearPlayerParentView", e.getMessage());
        }
        return parentPlayer;
    }

    public void reset() {
        log(2, "resetParentView", "");
        try {
            VideoSession currentSession = this.session;
            if (currentSession != null && currentSession.getState() == VideoSessionState.PLAYING) {
                this.session.pause();
            }
            FCVideoPlayer detachPlayer = detachPlayer();
            WeakReference<FCVideoPlayer> weakReference = this.playerRef;
            if (weakReference != null) {
                FCVideoPlayer attachedPlayer = weakReference.get();
                // Skips the player that detachPlayer already cleared, so the same player is
                // cleared once, not twice.
                if (attachedPlayer != null && detachPlayer != attachedPlayer) {
                    attachedPlayer.clearPlayerViews();
                    attachedPlayer.removeAllViews();
                }
                this.playerRef.clear();
            }
            VideoSession sessionToDetach = this.session;
            if (sessionToDetach != null) {
                sessionToDetach.setPlayer(null);
            }
        } catch (Exception e) {
            log(6, "resetParentView", e.getMessage());
        } finally {
            // Runs even after an exception, so a later reset skips the weak-reference step because
            // playerRef is null.
            this.playerRef = null;
        }
    }

    private void attachTo(FCVideoPlayer player) {
        // An Android view can have only one parent and addView throws if it already has one, so
        // the view is first taken out of any earlier player.
        if (this.playerView.getParent() != null) {
            this.playerView.showControls();
            FCVideoPlayer parentPlayer = (FCVideoPlayer) this.playerView.getParent();
            parentPlayer.clearPlayerViews();
            parentPlayer.removeAllViews();
        }
        player.addView(this.playerView);
        this.playerView.attachToSurface();
    }

    private void releasePlayerView() {
        log(2, "resetMobilePlayerView", "");
        PlayerView playerView = this.playerView;
        if (playerView != null) {
            playerView.release();
            // Set to null so a repeated release neither frees the view twice nor returns the freed
            // view from getPlayerView.
            this.playerView = null;
        }
    }

    /**
     * Analytics end before teardown. The session is dropped last, so afterwards getVideoSession() is
     * null and both state checks return false.
     */
    public void release() {
        FcSdk.getInstance().getLogger().log(4, "VideoSessionEntry", "resetSessionEntry");
        stopAnalytics();
        reset();
        releasePlayerView();
        this.session = null;
    }

    public void stopAnalytics() {
        FcSdk.getInstance().getLogger().log(4, "VideoSessionEntry", "clearAnalyticsSession");
        VideoAnalytics videoAnalytics = this.analytics;
        if (videoAnalytics != null) {
            videoAnalytics.endSession(this.source);
            // Cleared after endSession, so later stop or start calls do nothing until analytics is
            // assigned again.
            this.analytics = null;
        }
    }

    public void startAnalytics() {
        VideoAnalytics videoAnalytics = this.analytics;
        if (videoAnalytics != null) {
            videoAnalytics.startSession(this.source);
        }
    }

    public VideoSession getVideoSession() {
        return this.session;
    }

    public PlayerView getPlayerView() {
        return this.playerView;
    }

    public VideoSource getVideoSource() {
        return this.source;
    }

    private void log(int priority, String str, String str2) {
        Logger stetho = this.logger;
        // Every entry uses the fixed tag VideoSessionEntry, and the message is the two strings
        // joined by a space.
        stetho.log(priority, "VideoSessionEntry", str + " " + str2);
    }

    public boolean isSessionActive() {
        VideoSession currentSession = this.session;
        // Requires a session with no cast connection; PAUSED is the only state that counts both
        // here and in isInteractive.
        return currentSession != null && !currentSession.isCastConnected()
                && (this.session.getState() == VideoSessionState.PAUSED
                || this.session.getState() == VideoSessionState.LOADED
                || this.session.getState() == VideoSessionState.STARTED
                || this.session.getState() == VideoSessionState.SUSPENDED);
    }

    public boolean isInteractive() {
        VideoSession currentSession = this.session;
        return currentSession != null && !currentSession.isCastConnected()
                && (this.session.getState() == VideoSessionState.RESUMED
                || this.session.getState() == VideoSessionState.PLAYING
                || this.session.getState() == VideoSessionState.PAUSED);
    }
}
