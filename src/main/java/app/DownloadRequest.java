package app;

/** One download of app.FileDownloader: the URL, and the file it is saved to (the folder's name under the base path). */
public final class DownloadRequest {
    private final String url;
    private final String basePath;
    private final String folderName;
    private final String fileName;

    public DownloadRequest(String url, String basePath, String folderName, String fileName) {
        this.url = url;
        this.basePath = basePath;
        this.folderName = folderName;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getBasePath() {
        return basePath;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFileName() {
        return fileName;
    }
}
