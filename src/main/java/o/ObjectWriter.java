/*
 * Declares writes of a long, boolean, object or int to a sink; each returns an ObjectWriter, so
 * calls can be chained.
 */
package o;

import java.io.IOException;

public interface ObjectWriter
{
    ObjectWriter writeLong(final DataSink sink, final long value) throws IOException;
    
    ObjectWriter writeBoolean(final DataSink sink, final boolean value) throws IOException;
    
    ObjectWriter writeObject(final DataSink sink, final Object value) throws IOException;
    
    ObjectWriter writeInt(final DataSink sink, final int value) throws IOException;
}
