/*
 * Wraps an ExoTrackSelection and forwards every call to the delegate. After each
 * updateSelectedTrack it notifies a SelectionListener if the delegate's selected index differs
 * from the last index it saw. The nested factory builds adaptive selections from ExoPlayerConfig
 * tuning values and wraps each non-null one. It passes on the listener from a weak reference, read
 * at creation time.
 */
package core;

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.chunk.Chunk;
import androidx.media3.exoplayer.source.chunk.MediaChunk;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.alneren.video.base.ExoPlayerConfig;

import java.lang.ref.WeakReference;
import java.util.List;

public class NotifyingTrackSelection implements ExoTrackSelection {
    private ExoTrackSelection delegate;

    /**
     * -1 means nothing has been reported yet, so the first update that shows any real index
     * triggers a notification.
     */
    private int lastSelectedIndex = -1;
    /**
     * This is null when the factory's weak reference had already been cleared when this object was
     * created.
     */
    private SelectionListener listener;

    public interface SelectionListener {
        /**
         * Receives the newly selected format together with the delegate's track group.
         */
        void onSelectedFormatChanged(Format format, TrackGroup trackGroup);
    }

    public NotifyingTrackSelection(ExoTrackSelection exoTrackSelection, SelectionListener selectionListener) {
        this.delegate = exoTrackSelection;
        this.listener = selectionListener;
    }

    /**
     * This method and the other overrides here, apart from updateSelectedTrack, pass straight
     * through to the delegate with no added logic.
     */
    @Override
    public void enable() {
        this.delegate.enable();
    }

    @Override
    public void disable() {
        this.delegate.disable();
    }

    @Override
    public Format getSelectedFormat() {
        return this.delegate.getSelectedFormat();
    }

    @Override
    public int getSelectedIndexInTrackGroup() {
        return this.delegate.getSelectedIndexInTrackGroup();
    }

    @Override
    public int getSelectedIndex() {
        return this.delegate.getSelectedIndex();
    }

    @Override
    public int getSelectionReason() {
        return this.delegate.getSelectionReason();
    }

    @Override
    public Object getSelectionData() {
        return this.delegate.getSelectionData();
    }

    @Override
    public void onPlaybackSpeed(float f) {
        this.delegate.onPlaybackSpeed(f);
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List<? extends MediaChunk> list, MediaChunkIterator[] mediaChunkIterators) {
        this.delegate.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs, list, mediaChunkIterators);
        // getSelectedIndex goes through this wrapper to the delegate, so it reads the index the
        // delegate has just picked.
        if (this.lastSelectedIndex != getSelectedIndex()) {
            this.lastSelectedIndex = getSelectedIndex();
            this.listener.onSelectedFormatChanged(getSelectedFormat(), getTrackGroup());
        }
    }

    @Override
    public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> list) {
        return this.delegate.evaluateQueueSize(playbackPositionUs, list);
    }

    @Override
    public boolean excludeTrack(int i, long exclusionDurationMs) {
        return this.delegate.excludeTrack(i, exclusionDurationMs);
    }

    @Override
    public boolean isTrackExcluded(int i, long nowMs) {
        return this.delegate.isTrackExcluded(i, nowMs);
    }

    @Override
    public void onDiscontinuity() {
        this.delegate.onDiscontinuity();
    }

    @Override
    public void onRebuffer() {
        this.delegate.onRebuffer();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean z) {
        this.delegate.onPlayWhenReadyChanged(z);
    }

    @Override
    public boolean shouldCancelChunkLoad(long playbackPositionUs, Chunk chunk, List<? extends MediaChunk> list) {
        return this.delegate.shouldCancelChunkLoad(playbackPositionUs, chunk, list);
    }

    @Override
    public long getLatestBitrateEstimate() {
        return this.delegate.getLatestBitrateEstimate();
    }

    @Override
    public int getType() {
        return this.delegate.getType();
    }

    @Override
    public TrackGroup getTrackGroup() {
        return this.delegate.getTrackGroup();
    }

    @Override
    public int length() {
        return this.delegate.length();
    }

    @Override
    public Format getFormat(int i) {
        return this.delegate.getFormat(i);
    }

    @Override
    public int getIndexInTrackGroup(int i) {
        return this.delegate.getIndexInTrackGroup(i);
    }

    @Override
    public int indexOf(Format format) {
        return this.delegate.indexOf(format);
    }

    @Override
    public int indexOf(int i) {
        return this.delegate.indexOf(i);
    }

    public static class NotifyingTrackSelectionFactory implements ExoTrackSelection.Factory {
        private AdaptiveTrackSelection.Factory factory;

        /**
         * Held weakly so the factory does not keep the listener alive; get() may return null once
         * the listener has been collected.
         */
        private WeakReference<SelectionListener> listener;

        public NotifyingTrackSelectionFactory(ExoPlayerConfig exoPlayerConfig, SelectionListener selectionListener) {
            // The config values are passed by position to the adaptive factory's constructor, and
            // Clock.DEFAULT supplies the time source.
            this.factory = new AdaptiveTrackSelection.Factory(exoPlayerConfig.getMinDurationForQualityIncreaseMs(), exoPlayerConfig.getMaxDurationForQualityDecreaseMs(), exoPlayerConfig.getMinDurationToRetainAfterDiscardMs(), exoPlayerConfig.getBandwidthFraction(), exoPlayerConfig.getBufferedFractionToLiveEdgeForQualityIncrease(), Clock.DEFAULT);
            this.listener = new WeakReference<>(selectionListener);
        }

        @Override
        public ExoTrackSelection[] createTrackSelections(ExoTrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter, MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
            // The created array lines up with definitions, with null entries where no selection
            // was made.
            ExoTrackSelection[] createdSelections = this.factory.createTrackSelections(definitions, bandwidthMeter, mediaPeriodId, timeline);
            NotifyingTrackSelection[] notifyingSelections = new NotifyingTrackSelection[createdSelections.length];
            for (int i = 0; i < createdSelections.length; i++) {
                notifyingSelections[i] = null;
                // Null entries stay null, so each wrapper keeps the same position as its
                // definition.
                if (createdSelections[i] != null) {
                    // Each wrapper holds the listener strongly from this point on.
                    notifyingSelections[i] = new NotifyingTrackSelection(createdSelections[i], this.listener.get());
                }
            }
            return notifyingSelections;
        }
    }
}
