package core

/** Told when the user cancels a download from DownloadProgressDialog. */
interface DownloadCancelListener {
    fun onCancel()
}
