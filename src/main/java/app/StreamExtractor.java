/*
 * Describes a pluggable media extractor created through Factory. It is opened with a DataReader,
 * URI, response headers, byte position, length and ExtractorOutput. Reading takes a
 * PositionHolder, and the extractor can also be prepared, sought by position and time, queried for
 * position and closed.
 */
package app;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.upstream.DataReader;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface StreamExtractor {

    interface Factory {

        StreamExtractor create();
    }

    void close();

    long getPosition();

    void open(DataReader reader, Uri uri, Map<String, List<String>> responseHeaders, long position, long length, ExtractorOutput output) throws IOException;

    void prepare();

    int read(PositionHolder positionHolder) throws IOException;

    void seek(long position, long timeUs);
}
