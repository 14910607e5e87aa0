/*
 * Declares a callback for download state changes, with an optional download id.
 */
package o

import com.garmeza.feature.downloader.DownloadState

interface DownloadStateListener {
    fun updateState(downloadState: DownloadState, downloadId: String? = null)
}
