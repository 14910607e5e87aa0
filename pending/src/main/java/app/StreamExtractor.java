package app;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Extractors are made via Factory. open receives the reader, uri, headers, start position and
 * length.
 */
public interface StreamExtractor {

    interface Factory {

        StreamExtractor create();
    }

    void close();

    long getPosition();

    void open(StreamReader reader, Uri uri, Map<String, List<String>> responseHeaders, long position, long length, ExtractorSink output) throws IOException;

    void prepare();

    int read(ReadPositionHolder positionHolder) throws IOException;

    void seek(long position, long timeUs);
}
