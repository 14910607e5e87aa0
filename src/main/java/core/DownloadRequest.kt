package core

/** What DownloadProgressDialog.show reads of a download: whether it may be cancelled and the message shown. */
interface DownloadRequest {
    val cancelable: Boolean
    val message: String?
}
