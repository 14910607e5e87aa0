/*
 * Extends a media chunk with a sequence id and computes the id that follows it. It passes a fixed
 * chunk type of 1 to the parent.
 */
package o;
import androidx.media3.common.Format;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.chunk.Chunk;

public abstract class IndexedSegment extends Chunk {

    public final long sequenceId;

    public IndexedSegment(DataSource value, DataSpec undeliveredElementException, Format currentState, int ownWorker, Object nextMessage, long firstEvent, long previousEvent, long currentEvent) {
        super(value, undeliveredElementException, 1, currentState, ownWorker, nextMessage, firstEvent, previousEvent);
        this.sequenceId = currentEvent;
    }

    public long nextSequenceId() {

        long sequenceId = this.sequenceId;
        // -1 marks an unset id
        if (sequenceId != -1L) {
            // For example, id 7 gives 8, while -1 stays -1 so an unset id never turns into 0.
            return sequenceId + 1;
        } else {
            return -1;
        }

    }
}
