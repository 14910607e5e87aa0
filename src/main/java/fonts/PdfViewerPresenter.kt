package fonts

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents
import com.app.dream11.pdfviewer.PDFStatus
import com.app.dream11Pro.R
import common.AppController
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File

/**
 * The PDF viewer's presenter: downloads a PDF through the system's DownloadManager (the id of each URL's
 * download is kept, so a finished one is found again), reports the download's status as its
 * completion broadcasts come in, hands the downloaded file out for rendering, shares the link and
 * tracks the viewer's events.
 */
class PdfViewerPresenter(private val context: Context) : BasePresenter<PdfViewerView>() {

    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private val downloadIds = context.getSharedPreferences("pdf_viewer_downloads", Context.MODE_PRIVATE)

    /** True while the page is shown: from its start until it pauses. */
    val isPageVisible: BehaviorSubject<Boolean> = BehaviorSubject.create()

    var downloadStatus: PublishSubject<PDFStatus>? = PublishSubject.create()
        private set

    override fun initializeVM(): PdfViewerView = PdfViewerView()

    override fun onStart(state: FlowState?) {
        super.onStart(state)
        isPageVisible.onNext(true)
    }

    override fun onPause() {
        super.onPause()
        isPageVisible.onNext(false)
    }

    /** The file of this URL's finished download, if it is still on the device. */
    fun getCachedPdf(url: String): PdfFileResult? = downloadedFile(url)?.let { PdfFileResult(it) }

    /** Enqueues the download; an empty URL starts none. */
    fun startDownload(url: String) {
        if (url.isEmpty()) return
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
            .setMimeType("application/pdf")
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment ?: "document.pdf")
        val downloadId = downloadManager.enqueue(request)
        downloadIds.edit().putLong(url, downloadId).apply()
        showHideProgressBar(true)
        downloadStatus?.onNext(PDFStatus.DOWNLOAD_IN_PROGRESS)
    }

    /** A download the system reports on: only the one started for this URL counts. */
    fun updateDownloadProgress(url: String, downloadId: Long) {
        if (downloadIds.getLong(url, -1L) != downloadId) return
        val status = when (statusOf(downloadId)) {
            DownloadManager.STATUS_SUCCESSFUL -> PDFStatus.DOWNLOAD_SUCCESS
            DownloadManager.STATUS_FAILED -> PDFStatus.DOWNLOAD_FAILED
            else -> PDFStatus.DOWNLOAD_IN_PROGRESS
        }
        if (status != PDFStatus.DOWNLOAD_IN_PROGRESS) showHideProgressBar(false)
        downloadStatus?.onNext(status)
    }

    /** The downloaded file; without one the failure is shown and the result holds no file. */
    fun loadPdfFile(url: String): PdfFileResult {
        val file = downloadedFile(url)
        if (file == null) postError(context.getString(R.string.pdf_download_failed))
        return PdfFileResult(file)
    }

    fun onRenderStart(source: String?) {
        AppController().trackEvent(NewEvents("PDFViewLoaded").addProperty("source", source))
    }

    fun showErrorMessage(message: String) {
        postError(message)
    }

    /** Shares the PDF's link through the system's share sheet. */
    fun share(url: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun trackEvent(selection: String) {
        AppController().trackEvent(NewEvents("PDFViewInteracted").addProperty("selection", selection))
    }

    override fun onDestroy() {
        super.onDestroy()
        downloadStatus?.onComplete()
        downloadStatus = null
    }

    private fun statusOf(downloadId: Long): Int =
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
            if (cursor != null && cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) else DownloadManager.STATUS_FAILED
        }

    private fun downloadedFile(url: String): File? {
        val downloadId = downloadIds.getLong(url, -1L)
        if (downloadId == -1L) return null
        val localUri = downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
            if (cursor != null && cursor.moveToFirst()
                && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
            ) cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)) else null
        } ?: return null
        return Uri.parse(localUri).path?.let { File(it) }?.takeIf { it.exists() }
    }
}
