/*
 * Records the URIs of failed media loads and the latest bitrate estimate from the bandwidth meter,
 * and holds them until clear() resets both. Every access to failedUrls locks on the list itself.
 * actualBitrate is read and written without a lock. getFailedUrls returns a snapshot copy.
 */
package fonts;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.alneren.video.players.FCBaseExoPlayerView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import o.Logger;

/**
 * Listens to the player's loads and the bandwidth meter: keeps the URLs whose load failed (for the
 * "onError" event) and the last bitrate the meter measured.
 */
public final class LoadEventTracker implements AnalyticsListener, BandwidthMeter.EventListener {
    /**
     * Held weakly so the tracker does not keep the view alive; it is read only for the log line,
     * which shows null once the view is collected.
     */
    private final WeakReference<FCBaseExoPlayerView> playerView;
    private final Logger logger;
    private final List<String> failedUrls = new ArrayList<>();
    private long actualBitrate;

    public LoadEventTracker(WeakReference<FCBaseExoPlayerView> playerView, Logger logger) {
        this.playerView = playerView;
        this.logger = logger;
    }

    @Override
    public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        synchronized (failedUrls) {
            // Neither wasCanceled nor earlier entries are checked, so canceled loads count too,
            // and a URI that fails twice appears twice.
            failedUrls.add(loadEventInfo.uri.toString());
        }
        logger.log(5, "LoadEventTracker", "onLoadError " + loadEventInfo.uri + " view " + playerView.get() + " " + error);
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        // Each sample overwrites the last, so only the newest estimate is kept; after clear() it
        // reads 0 until the next sample arrives.
        actualBitrate = bitrateEstimate;
    }

    public List<String> getFailedUrls() {
        synchronized (failedUrls) {
            // A copy, so callers can iterate it while new failures are being added.
            return new ArrayList<>(failedUrls);
        }
    }

    public long getActualBitrate() {
        return actualBitrate;
    }

    public void clear() {
        synchronized (failedUrls) {
            failedUrls.clear();
        }
        actualBitrate = 0;
    }
}
