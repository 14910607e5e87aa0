/*
 * Contract for turning an HTTP response stream, its open connection and a start time into a
 * DownloadedBitmap.
 */
package o;

import com.clevertap.android.sdk.network.DownloadedBitmap;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public interface BitmapStreamReader
{
    DownloadedBitmap download(final InputStream inputStream, final HttpURLConnection connection, final long startTime) throws IOException;
}
