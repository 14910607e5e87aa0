package shared

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.garmeza.feature.downloader.FileType

/** Whether app updates download through the system's download manager as is (feature flag). */
val isSystemDownloadEnabled: Boolean
    get() = app.FeatureFlags.getBoolean("is_system_download_enabled") == true

/** The downloader the app's downloads go through: the system's download manager. */
object DownloaderProvider {
    @JvmStatic
    fun getDownloader(context: Context): DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}

/** Download requests of the app: a file of the given type saved in Downloads, shown under the title. */
object DownloadRequests {
    /** Queues the download and gives its id; [tag] names what is downloaded in the request's description. */
    @JvmStatic
    fun enqueue(downloader: DownloadManager, url: String, tag: String, fileName: String, type: FileType, title: String): Long =
        downloader.enqueue(
            DownloadManager.Request(Uri.parse(url))
                .setMimeType(type.mimeType)
                .setTitle(title)
                .setDescription(tag)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        )
}
