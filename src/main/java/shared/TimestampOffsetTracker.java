/*
 * Maps stream timestamps onto an output timeline by adding an offset. The offset is fixed on the
 * first adjusted input so that this input lands on the initial timestamp. adjustWrappedTimestamp
 * first unwraps 33-bit 90 kHz tick values relative to the last input and then calls
 * adjustTimestamp. Every method locks the instance. In shared mode, one thread calls
 * initializeOrWait with canInitialize true and must then call adjustTimestamp itself, while other
 * threads block until that call sets the offset and calls notifyAll.
 */
package shared;
import com.google.android.exoplayer2.util.Assertions;

/*
 * -9223372036854775807L marks an unset timestamp, Long.MAX_VALUE as initial timestamp means
 * no offset, and 9223372036854775806L means the initial timestamp is shared through initializeOrWait.
 */
public final class TimestampOffsetTracker {

    /**
     * Most recent unadjusted input in microseconds, or unset; it is the reference for unwrapping
     * and for getLastAdjustedTimestampUs.
     */
    private long lastInputTimestampUs;

    /**
     * Added to every input; it stays unset until the first adjustTimestamp call, except in
     * no-offset mode, where it is 0.
     */
    private long offsetUs;

    private long initialTimestampUs;

    /**
     * Holds the initial timestamp given by initializeOrWait; because it is thread-local,
     * adjustTimestamp finds it only on the thread that stored it.
     */
    private final ThreadLocal<Long> sharedInitialTimestampUs = new ThreadLocal<>();

    public TimestampOffsetTracker(long initialTimestampUs) {
        reset(initialTimestampUs);
    }

    public synchronized void initializeOrWait(boolean canInitialize, long timestampUs) throws InterruptedException {
        // Valid only in shared mode; if the offset is already set, the call returns at once.
        Assertions.checkState(this.initialTimestampUs == 9223372036854775806L);
        if (this.offsetUs == -9223372036854775807L) {
            if (canInitialize) {
                this.sharedInitialTimestampUs.set(Long.valueOf(timestampUs));
            } else {
                // Waits in a loop on the condition so a spurious wakeup cannot end the wait early.
                while (this.offsetUs == -9223372036854775807L) {
                    wait();
                }
            }
        }
    }

    public synchronized long getInitialTimestampUs() {
        long timestampUs;
        timestampUs = this.initialTimestampUs;
        // Both sentinel modes report unset, since neither is a real timestamp.
        if (timestampUs == Long.MAX_VALUE || timestampUs == 9223372036854775806L) {
            timestampUs = -9223372036854775807L;
        }
        return timestampUs;
    }

    public synchronized long getLastAdjustedTimestampUs() {
        long timestampUs;
        timestampUs = this.lastInputTimestampUs;
        if (timestampUs != -9223372036854775807L) {
            timestampUs += this.offsetUs;
        } else {
            // Before any input has arrived, falls back to the initial timestamp.
            timestampUs = getInitialTimestampUs();
        }
        return timestampUs;
    }

    public synchronized long getOffsetUs() {
        return this.offsetUs;
    }

    public synchronized void reset(long initialTimestampUs) {
        this.initialTimestampUs = initialTimestampUs;
        // For example, reset(Long.MAX_VALUE) passes timestamps through unchanged; any other value
        // leaves the offset to be chosen from the first input.
        this.offsetUs = initialTimestampUs == Long.MAX_VALUE ? 0 : -9223372036854775807L;
        this.lastInputTimestampUs = -9223372036854775807L;
    }

    public synchronized long adjustWrappedTimestamp(long ticks) {
        if (ticks == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (this.lastInputTimestampUs != -9223372036854775807L) {
            // choose the 33-bit wrap-around that lies closest to the last timestamp
            long lastTicks = usToTicks(this.lastInputTimestampUs);
            // Adding 2^32 before dividing by 2^33 rounds to the nearest wrap count. For example,
            // with lastTicks 8589934000 and ticks 100, wrapCount is 1 and the candidates are 100
            // and 8589934692; the second is only 692 ticks away, so it is kept.
            long wrapCount = (4294967296L + lastTicks) / 8589934592L;
            long previousWrapTicks = (wrapCount - 1L) * 8589934592L + ticks;
            ticks += wrapCount * 8589934592L;
            if (Math.abs(previousWrapTicks - lastTicks) < Math.abs(ticks - lastTicks)) {
                ticks = previousWrapTicks;
            }
        }
        return adjustTimestamp(ticksToUs(ticks));
    }

    public synchronized long adjustTimestamp(long timestampUs) {
        if (timestampUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (this.offsetUs == -9223372036854775807L) {
            long initialUs = this.initialTimestampUs;
            if (initialUs == 9223372036854775806L) {
                initialUs = Assertions.checkNotNull(this.sharedInitialTimestampUs.get()).longValue();
            }
            // For example, an initial value of 1000000 and a first input of 5000000 give an offset
            // of -4000000, so that input maps to 1000000 and a later 5033333 maps to 1033333.
            this.offsetUs = initialUs - timestampUs;
            notifyAll();
        }
        this.lastInputTimestampUs = timestampUs;
        return timestampUs + this.offsetUs;
    }

    /* 90 kHz clock ticks to microseconds */
    public static long ticksToUs(long ticks) {
        // Integer division truncates: 90000 ticks give 1000000 us, and 1 tick gives 11 us.
        return (1000000 * ticks) / 90000;
    }

    public static long usToWrappedTicks(long timestampUs) {
        // The remainder keeps the result in 0 to 2^33 - 1 for non-negative input.
        return usToTicks(timestampUs) % 8589934592L;
    }

    /* Microseconds to 90 kHz clock ticks */
    public static long usToTicks(long timestampUs) {
        return (90000 * timestampUs) / 1000000;
    }
}
