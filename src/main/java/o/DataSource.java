package o;

import java.io.IOException;

/** Reads blocks of bytes at an offset, in either byte order (o.ByteOrderRange). */
public interface DataSource {
    DataBlock read(int offset, int length, boolean littleEndian) throws IOException;
}
