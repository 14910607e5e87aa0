package app;

/** The garmeza downloader (app.FileDownloader), as its callers use it: download a request, telling the updater; cancel. */
public interface Downloader {
    void download(DownloadRequest downloadRequest, DownloadUpdater updater);

    void cancel();
}
