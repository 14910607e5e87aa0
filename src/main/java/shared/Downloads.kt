package shared

import android.content.Context
import android.os.Environment
import android.util.Log
import app.DownloadRequest
import app.Downloader
import app.FileDownloader
import com.garmeza.feature.downloader.FileType

/** Whether app updates download through the system's download manager as is (feature flag). */
val isSystemDownloadEnabled: Boolean
    get() = app.FeatureFlags.getBoolean("is_system_download_enabled") == true

/** The downloader of the app's downloads that don't go through the system's download manager: app.FileDownloader. */
object DownloaderProvider {
    @JvmStatic
    fun getDownloader(context: Context): Downloader = FileDownloader()
}

/**
 * Download requests of the app: the file is saved as [fileName] in the folder [tag] of the public Downloads (the caller
 * asks for the storage permission first); its states are logged under [title].
 */
object DownloadRequests {
    @JvmStatic
    fun enqueue(downloader: Downloader, url: String, tag: String, fileName: String, type: FileType, title: String) {
        val basePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        downloader.download(DownloadRequest(url, basePath, tag, fileName)) { state, message ->
            Log.d("DownloadRequests", "$title ($type): $state ${message ?: ""}")
        }
    }
}
