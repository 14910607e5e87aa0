/*
 * Base for a character-buffered Jackson parser that holds an I/O context, a recycler and a
 * reusable char buffer, and reports token locations. close runs only once: it records the end
 * offset, calls the subclass's Instrument to close the input, and then calls InstrumentAction in a
 * finally block so buffers are released even if Instrument throws. $values builds a JsonLocation
 * whose source reference comes from values, which is set only when INCLUDE_SOURCE_IN_LOCATION is
 * in the feature bits.
 */
package o;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public abstract class parseBehavior extends offsetChildByInset
{

    protected parseBehavior(final resolveKeylineGravity resolveKeylineGravity, final int features) {
        super(features);
        this.ioContext = resolveKeylineGravity;
        this.recycler = resolveKeylineGravity.values();
        JsonParser.Feature.STRICT_DUPLICATE_DETECTION.enabledIn(features);
    }

    protected char[] buffer;
    protected long bufferOffset;
    protected boolean closed;
    protected final resolveKeylineGravity ioContext;
    protected int lineNr = 1;
    protected int markedEnd;
    protected int markedStart;
    protected final isPointInChildBounds recycler;
    protected int tokenOffset;
    
    @Override
    public void close() throws IOException {
        if (!this.closed) {
            // Keeps tokenOffset from lagging behind markedEnd, so a location asked for after
            // closing points at or past the last marked character.
            this.tokenOffset = Math.max(this.tokenOffset, this.markedEnd);
            this.closed = true;
            try {
                this.Instrument();
            }
            finally {
                this.InstrumentAction();
            }
        }
    }
    
    @Override
    public JsonLocation $values() {
        final int tokenOffset = this.tokenOffset;
        final int markedStart = this.markedStart;
        // The column is 1-based: tokenOffset 10 with markedStart 4 gives column 7, while the char
        // offset adds bufferOffset to make it absolute.
        return new JsonLocation(this.values(), -1L, this.bufferOffset + this.tokenOffset, this.lineNr, tokenOffset - markedStart + 1);
    }
    
    protected abstract void Instrument() throws IOException;
    
    protected void InstrumentAction() throws IOException {
        this.recycler.InstrumentAction();
        final char[] buffer = this.buffer;
        if (buffer != null) {
            // The field is cleared before the array goes back to the context, so a second call
            // finds null and does not return it again.
            this.buffer = null;
            this.ioContext.$values(buffer);
        }
    }
    
    protected Object values() {
        if (JsonParser.Feature.INCLUDE_SOURCE_IN_LOCATION.enabledIn(this.Instrument)) {
            return this.ioContext.ah$a();
        }
        return null;
    }
}
