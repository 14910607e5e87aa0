package o;

import java.io.IOException;

/** A range of a data source, loaded on demand (o.ByteOrderRange). */
abstract class DataRange {
    protected final int index;
    protected final int offset;
    protected final int length;
    protected final DataSource source;

    DataRange(int offset, int length, DataSource source) {
        this.index = offset;
        this.offset = offset;
        this.length = length;
        this.source = source;
    }

    public abstract DataBlock load() throws IOException;
}
