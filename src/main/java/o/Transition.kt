package o

import com.garmeza.feature.downloader.DownloadState

/**
 * Callers may omit downloadId, since it defaults to null.
 */
interface Transition {
    fun updateState(downloadState: DownloadState, downloadId: String? = null)
}
