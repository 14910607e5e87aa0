/*
 * Queries an AudioTrack's timestamps through a five-state machine (0 to 4) and throttles how often
 * the track is asked. Each pollTimestamp call first waits out the current state's minimum
 * interval. It then calls the nested TimestampPoller and changes state depending on whether a
 * timestamp arrived and whether the frame position advanced. setState picks the interval for each
 * state, and reset, markInvalid and resume are the outside ways to change state.
 */
package app;

import android.media.AudioTimestamp;
import android.media.AudioTrack;
import androidx.media3.common.util.Util;

final class AudioTimestampMonitor {
    /**
     * Set to zero on entering state 0, so the next poll is not held back by the previous interval.
     */
    private long lastCheckUs;
    private long minIntervalUs;
    /**
     * Holds a frame position, not a time: the one seen on entering state 1, or -1 after a reset.
     */
    private long playbackPositionUs;
    private int state;
    /**
     * Set from System.nanoTime in microseconds on entering state 0, then compared with the
     * caller's time and with the timestamp's own time.
     */
    private long startTimeUs;
    private final TimestampPoller audioTimestampPoller;

    public boolean pollTimestamp(long systemTimeUs) {
        TimestampPoller timestampPoller = this.audioTimestampPoller;
        // With no poller, or before minIntervalUs has passed since the last accepted poll, the
        // track is not queried and false is returned; in state 1 the interval is 10000, so at most
        // one query per 10 ms.
        if (timestampPoller == null || systemTimeUs - this.lastCheckUs < this.minIntervalUs) {
            return false;
        }
        this.lastCheckUs = systemTimeUs;
        boolean updated = timestampPoller.update();
        switch (this.state) {
            case 0:
                if (!updated) {
                    // No timestamp within half a second of starting
                    if (systemTimeUs - this.startTimeUs > 500000L) {
                        setState(3);
                    }
                    return updated;
                }
                // Only timestamps taken after polling started are accepted
                if (timestampPoller.getTimestampUs() >= this.startTimeUs) {
                    this.playbackPositionUs = timestampPoller.getPositionFrames();
                    setState(1);
                    return updated;
                }
                // A timestamp older than startTimeUs leaves the state at 0 and returns false even
                // though the update succeeded.
                return false;
            case 1:
                if (updated) {
                    // Only a strictly larger frame position moves to state 2; an equal one stays
                    // in state 1.
                    if (timestampPoller.getPositionFrames() > this.playbackPositionUs) {
                        setState(2);
                    }
                    return updated;
                }
                reset();
                return updated;
            case 2:
                if (!updated) {
                    reset();
                }
                return updated;
            case 3:
                if (updated) {
                    reset();
                }
                return updated;
            case 4:
                // State 4 keeps querying at its interval but never changes state here; only resume
                // or reset leaves it.
                return updated;
            default:
                throw new IllegalStateException();
        }
    }

    public void markInvalid() {
        setState(4);
    }

    public void resume() {
        if (this.state == 4) {
            reset();
        }
    }

    public boolean isStalled() {
        return this.state == 2;
    }

    /**
     * Does nothing without a poller, so the constructor's state 3 on older platforms stays.
     */
    public void reset() {
        if (this.audioTimestampPoller != null) {
            setState(0);
        }
    }

    public long getTimestampUs() {
        TimestampPoller timestampPoller = this.audioTimestampPoller;
        return timestampPoller != null ? timestampPoller.getTimestampUs() : -9223372036854775807L;
    }

    public long getPositionUs() {
        TimestampPoller timestampPoller = this.audioTimestampPoller;
        if (timestampPoller != null) {
            return timestampPoller.getPositionFrames();
        }
        return -1L;
    }

    /**
     * Intervals in microseconds: 10 ms for states 0 and 1, 10 s for states 2 and 3, 0.5 s for
     * state 4.
     */
    private void setState(int i) {
        long j;
        this.state = i;
        if (i == 0) {
            this.lastCheckUs = 0L;
            this.playbackPositionUs = -1L;
            this.startTimeUs = System.nanoTime() / 1000;
            j = 10000;
        } else if (i != 1) {
            if (i != 2 && i != 3) {
                if (i == 4) {
                    j = 500000;
                } else {
                    throw new IllegalStateException();
                }
            } else {
                j = 10000000;
            }
        } else {
            j = 10000;
        }
        this.minIntervalUs = j;
    }

    public AudioTimestampMonitor(AudioTrack audioTrack) {
        // Below API 19 there is no poller, so state 3 is set directly and pollTimestamp always
        // returns false.
        if (Util.SDK_INT >= 19) {
            this.audioTimestampPoller = new TimestampPoller(audioTrack);
            reset();
        } else {
            this.audioTimestampPoller = null;
            setState(3);
        }
    }

    static final class TimestampPoller {
        private long lastFramePosition;
        private long positionFrames;
        private final AudioTimestamp timestamp;
        private final AudioTrack track;
        private long wrapCount;

        public TimestampPoller(AudioTrack audioTrack) {
            this.track = audioTrack;
            this.timestamp = new AudioTimestamp();
        }

        public boolean update() {
            boolean timestamp = this.track.getTimestamp(this.timestamp);
            if (timestamp) {
                long j = this.timestamp.framePosition;
                // A smaller frame position means the 32-bit counter wrapped around
                if (this.lastFramePosition > j) {
                    this.wrapCount++;
                }
                this.lastFramePosition = j;
                // Adds 2^32 for each wrap; for example, a last position of 4294967000 followed by
                // 200 gives wrapCount 1 and 200 + 4294967296 = 4294967496.
                this.positionFrames = j + (this.wrapCount << 32);
            }
            return timestamp;
        }

        public long getTimestampUs() {
            return this.timestamp.nanoTime / 1000;
        }

        public long getPositionFrames() {
            return this.positionFrames;
        }
    }
}
