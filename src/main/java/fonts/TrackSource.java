package fonts;

import java.io.IOException;

/**
 * Only read declares IOException; write, copy and reset declare no checked exceptions.
 */
public interface TrackSource {
    /** Whether this track source is empty. */
    boolean isEmpty();

    /** Returns a copy of this track source. */
    TrackSource copy();

    void write(RtlSpacingHelper listener);

    /**
     * Reads using {@code target}.
     *
     * @return whether the read succeeded.
     */
    boolean read(ReadTarget target) throws IOException;

    /** Whether this track source is finished. */
    boolean isFinished();

    /** Resets this track source. */
    void reset();
}
