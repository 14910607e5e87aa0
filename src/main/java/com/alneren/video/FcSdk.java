package com.alneren.video;

import android.content.Context;
import android.net.http.HttpEngine;
import android.util.Log;

import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.VideoSource;
import com.alneren.video.network.NetworkUtil;

import app.DrmInfo;
import fonts.DrmStateResolver;
import fonts.VideoAnalytics;
import o.VideoSessionManager;
import o.DataSourceFactoryProvider;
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
    private ExoPlayerConfig exoPlayerConfig = new ExoPlayerConfig();
    private VideoCacheManager videoPreloader;
    private final VideoAnalytics analytics = new VideoAnalytics();
    private final DataSourceFactoryProvider dataSourceFactoryProvider = new DataSourceFactoryProvider();
    private HttpEngine httpEngine;
    private boolean httpEngineTried;

    public static FcSdk getInstance() {
        return INSTANCE;
    }

    /** A second call only replaces the context; the pre-cacher keeps its cache. */
    public static void initialize(Context context, boolean aestheticsEnabled) {
        if (INSTANCE.context != context.getApplicationContext()) {
            NetworkUtil.getInstance().register(context.getApplicationContext());
        }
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

    public DataSourceFactoryProvider getDataSourceFactoryProvider() {
        return dataSourceFactoryProvider;
    }

    /** The platform's HTTP/3 engine, built on first use; null where the device can't build one. */
    public synchronized HttpEngine getHttpEngine() {
        if (!httpEngineTried) {
            httpEngineTried = true;
            try {
                httpEngine = new HttpEngine.Builder(context).build();
            } catch (RuntimeException | LinkageError e) {
                logger.log(Log.WARN, "FcSdk", "no HTTP engine: " + e);
            }
        }
        return httpEngine;
    }

    public boolean isDebugLoggingEnabled() {
        return logger.isLoggable(Log.DEBUG);
    }

    public VideoAnalytics getAnalytics() {
        return analytics;
    }

    /** Releases the source's session (its player view stops) and ends its limited session. */
    public void stopPlayback(VideoSource videoSource) {
        logger.log(Log.INFO, "FcSdk", "stopPlayback " + videoSource.getUniqueId());
        VideoSessionManager.release(videoSource);
    }

    public boolean isNetworkAvailable() {
        return NetworkUtil.getInstance().fetchNetworkType(context) != 0;
    }

    /** The analytics client that would reconnect is in no file: only logged. */
    public void reconnect() {
        logger.log(Log.INFO, "FcSdk", "reconnect");
    }
}
