/*
 * Glide encoder that copies an input stream into a file through a 64 KiB buffer borrowed from the
 * shared array pool. It reports success as a boolean instead of throwing.
 */
package fonts;

import android.util.Log;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamFileEncoder implements Encoder {
    private final ArrayPool byteArrayPool;

    public StreamFileEncoder(ArrayPool byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean encode(Object obj, File file, Options bitmapListener) {
        // The object must be an InputStream or the cast throws. The options are not consulted.
        return writeToFile((InputStream) obj, file);
    }

    public boolean writeToFile(InputStream inputStream, File file) {
        // The pooled buffer has to go back through put, which the finally block does on every
        // path.
        byte[] buffer = this.byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed flush or close count as failure. The second
            // close in finally then has no further effect on the already closed stream.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // Any read, write or close failure ends here and leaves success false. This method
            // never closes the input stream.
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            // Return the buffer to the pool in every case
            this.byteArrayPool.put(buffer);
        }
        return success;
    }
}
