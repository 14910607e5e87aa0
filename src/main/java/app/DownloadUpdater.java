package app;

import com.garmeza.feature.downloader.DownloadState;

/** Told of a download's states (app.FileDownloader's calls); the message is the progress or the error, else null. */
public interface DownloadUpdater {
    void update(DownloadState state, String message);

    /** Kotlin's form of the call with the message left out (bit 2 of the mask). */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void update$default(DownloadUpdater updater, DownloadState state, String message, int mask, Object marker) {
            updater.update(state, (mask & 2) != 0 ? null : message);
        }
    }
}
