package app;

import java.io.File;

/** Where app.FileDownloader saves: the base path, a folder in it, and a file in that folder. */
public final class DownloadFileUtils {
    private DownloadFileUtils() {
    }

    public static File getRootFolder(String basePath) {
        return new File(basePath);
    }

    public static File getFolder(String folderName, String basePath) {
        return new File(getRootFolder(basePath), folderName);
    }

    public static File getFile(String folderName, String fileName, String basePath) {
        return new File(getFolder(folderName, basePath), fileName);
    }
}
