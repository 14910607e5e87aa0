/*
 * Takes an exclusive lock on a named file in the app's private files directory and wraps the
 * channel and lock so both can later be released together with close. open creates the file if it
 * is absent and waits for the lock. On failure it returns null instead of throwing, after first
 * releasing whatever it had already acquired.
 */
package o;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

class FileLockHandle {
    private final FileChannel channel;
    private final FileLock lock;

    private FileLockHandle(FileChannel fileChannel, FileLock fileLock) {
        this.channel = fileChannel;
        this.lock = fileLock;
    }

    static FileLockHandle open(Context context, String fileName) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            // Mode "rw" creates the file when it does not exist yet.
            fileChannel = new RandomAccessFile(new File(context.getFilesDir(), fileName), "rw").getChannel();
            // Blocks until the whole-file exclusive lock is free; if this JVM already holds an
            // overlapping lock it throws OverlappingFileLockException, which is handled below.
            fileLock = fileChannel.lock();
            return new FileLockHandle(fileChannel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored2) {
                }
            }
            return null;
        }
    }

    /**
     * Meant for a non-null result of open; any IOException while releasing is swallowed.
     */
    void close() {
        try {
            lock.release();
            channel.close();
        } catch (IOException ignored) {
        }
    }

}
