/*
 * A pausable clock giving elapsed media time in microseconds from millisecond TimeSource readings,
 * scaled by playback speed. The result is a stored base plus, while running, the scaled time since
 * startTime. stop, setElapsed and setScale rebase so time already passed keeps the speed it ran
 * at.
 */
package o;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.PlaybackParameters;

public final class ElapsedTimeTracker implements ElapsedTimeObserver
{
    private final TimeSource clock;
    private PlaybackParameters scale;
    private boolean running;
    /**
     * Base elapsed time in microseconds.
     */
    private long accumulated;
    private long startTime;
    
    public ElapsedTimeTracker(final TimeSource clock) {
        this.clock = clock;
        this.scale = PlaybackParameters.DEFAULT;
    }
    
    public void start() {
        if (!this.running) {
            this.startTime = this.clock.now();
            this.running = true;
        }
    }
    
    public void stop() {
        if (this.running) {
            this.setElapsed(this.getElapsed());
            this.running = false;
        }
    }
    
    public void setElapsed(final long elapsed) {
        this.accumulated = elapsed;
        if (this.running) {
            this.startTime = this.clock.now();
        }
    }
    
    @Override
    public long getElapsed() {
        long elapsed = this.accumulated;
        if (this.running) {
            final long delta = this.clock.now() - this.startTime;
            // 500 ms at speed 1 gives 500000 µs; other speeds go through the parameters'
            // media-time conversion, so speed 2 gives about twice that.
            elapsed += ((this.scale.speed == 1.0f) ? Util.msToUs(delta) : this.scale.getMediaTimeUsForPlayoutTimeMs(delta));
        }
        return elapsed;
    }
    
    @Override
    public void setScale(final PlaybackParameters scale) {
        if (this.running) {
            // Rebases first so time passed before the change keeps the old speed.
            this.setElapsed(this.getElapsed());
        }
        this.scale = scale;
    }
    
    @Override
    public PlaybackParameters getScale() {
        return this.scale;
    }
}
