/*
 * Wraps another DataSource and passes every call through to it, while adding up the bytes its read
 * calls return and recording the URI and response headers after each open. The count keeps growing
 * across opens until resetBytesRead sets it to zero.
 */
package o;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ByteCountingDataSource implements DataSource {
    private long bytesRead;
    private final DataSource upstream;
    private Uri lastOpenedUri;
    private Map<String, List<String>> lastResponseHeaders;

    public ByteCountingDataSource(DataSource upstream) {
        this.upstream = Assertions.checkNotNull(upstream);
        lastOpenedUri = Uri.EMPTY;
        lastResponseHeaders = Collections.emptyMap();
    }

    public void resetBytesRead() {
        bytesRead = 0L;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public Uri getLastOpenedUri() {
        return lastOpenedUri;
    }

    public Map<String, List<String>> getLastResponseHeaders() {
        return lastResponseHeaders;
    }

    @Override
    public void addTransferListener(TransferListener listener) {
        upstream.addTransferListener(listener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Recorded before opening, so if upstream.open throws, the getters report the requested
        // URI and no headers rather than values left from the previous open.
        lastOpenedUri = dataSpec.uri;
        lastResponseHeaders = Collections.emptyMap();
        long length = upstream.open(dataSpec);
        // After a successful open the upstream's own URI, which may differ from the requested one,
        // replaces it; it must not be null.
        lastOpenedUri = Assertions.checkNotNull(getUri());
        lastResponseHeaders = getResponseHeaders();
        return length;
    }

    @Override
    public int read(byte[] target, int offset, int readLength) throws IOException {
        int read = upstream.read(target, offset, readLength);
        // A return of -1 means end of input and adds nothing; 0 or a positive count is added.
        if (read != -1) {
            bytesRead += (long) read;
        }
        return read;
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        upstream.close();
    }
}
