package com.alneren.video;

import android.content.Context;
import android.util.Log;

import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.VideoSource;

import app.DrmInfo;
import fonts.DrmStateResolver;
import fonts.VideoAnalytics;
import o.Logger;
import o.VideoCacheManager;

/**
 * The video SDK's process-wide holder: the logger its players and helpers write to, the app
 * context it was initialized with, the ExoPlayer config from JS, the pre-cacher and analytics.
 */
public final class FcSdk {
    public static final Logger logger = new Logger();

    private static final FcSdk INSTANCE = new FcSdk();

    private Context context;
    private ExoPlayerConfig exoPlayerConfig;
    private VideoCacheManager videoPreloader;
    private final VideoAnalytics analytics = new VideoAnalytics();

    public static FcSdk getInstance() {
        return INSTANCE;
    }

    /** A second call only replaces the context; the pre-cacher keeps its cache. */
    public static void initialize(Context context, boolean aestheticsEnabled) {
        INSTANCE.context = context.getApplicationContext();
        logger.log(Log.INFO, "FcSdk", "initialize aesthetics " + aestheticsEnabled);
    }

    public Logger getLogger() {
        return logger;
    }

    public DrmInfo getDrmInfo() {
        return DrmStateResolver.resolve();
    }

    public void setExoPlayerConfig(ExoPlayerConfig exoPlayerConfig) {
        this.exoPlayerConfig = exoPlayerConfig;
    }

    public ExoPlayerConfig getExoPlayerConfig() {
        return exoPlayerConfig;
    }

    /** Built on first use over the initialized context. */
    public synchronized VideoCacheManager getVideoPreloader() {
        if (videoPreloader == null) {
            videoPreloader = new VideoCacheManager(context);
        }
        return videoPreloader;
    }

    public VideoAnalytics getAnalytics() {
        return analytics;
    }

    /** The session manager that would stop the source's player is not in the build: only logged. */
    public void stopPlayback(VideoSource videoSource) {
        logger.log(Log.INFO, "FcSdk", "stopPlayback " + videoSource.getUniqueId());
    }
}
