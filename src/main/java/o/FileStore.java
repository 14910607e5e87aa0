package o;

import java.io.File;

/** Holds the handler type of stored files. */
public final class FileStore {
    private FileStore() {
    }

    /** Handles one file; true when it did. */
    public interface FileHandler {
        boolean handleFile(File file);
    }
}
