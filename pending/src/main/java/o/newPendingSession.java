/*
 * Builds a CustomTabsClient$1 for a directory the provider names, capped at cacheMaxSize, or
 * returns null when no usable directory exists.
 */
package o;

import java.io.File;

public class newPendingSession implements CustomTabsClient$1.InstrumentAction {

    private final DirectoryProvider directoryProvider;

    private final long cacheMaxSize;

    public newPendingSession(DirectoryProvider directoryProvider, long cacheMaxSize) {
        this.cacheMaxSize = cacheMaxSize;
        this.directoryProvider = directoryProvider;
    }

    @Override
    public CustomTabsClient$1 valueOf() {
        File directory = directoryProvider.getDirectory();
        if (directory == null) {
            return null;
        }
        // Null is returned when the path is not already a directory and mkdirs() fails to create
        // it, so callers must handle a missing instance.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            return null;
        }
        return CustomTabsClient$2$2.$values(directory, cacheMaxSize);
    }

    public interface DirectoryProvider {

        File getDirectory();

    }


}
