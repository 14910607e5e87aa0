/*
 * Presenter for a PDF viewer page that handles storage permission, download, status reporting,
 * sharing and analytics through the injected PdfDownloadFeature. startDownload stores a download
 * id under the URL and emits DOWNLOAD_IN_PROGRESS. onDownloadStatusChanged later matches an
 * incoming id against that stored id and turns the service's status into a PDFStatus event. The
 * loading flag lives on the PdfPageViewModel built in initializeVM, and user-facing failures go
 * through postError. onDestroy completes and clears pdfStatus, so later emissions fall through the
 * safe calls.
 */
package o

import com.app.dream11.R
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.model.NewEvents
import com.app.dream11.pdfviewer.PDFStatus
import com.app.dream11.pdfviewer.PdfViewerFragment
import common.ResourceProvider
import fonts.PdfFileResult as DownloadedFile
import fonts.PdfService as PdfDownloadFeature
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.subjects.PublishSubject

class PdfViewModel(private val downloadPdfFeature: PdfDownloadFeature,
                   private val resourceProvider: ResourceProvider) : BasePagePresenter<Any>() {

    /**
     * Hot subject, so a subscriber sees only events sent after it subscribes; it is nullable so
     * that onDestroy can release it.
     */
    var pdfStatus: PublishSubject<PDFStatus>? = PublishSubject.create()
        private set

    override fun initializeVM(): Any {
        return PdfPageViewModel()
    }

    private fun getPdfViewModel(): PdfPageViewModel? {
        return getPageVM() as PdfPageViewModel?
    }

    fun observePermission(): Observable<Boolean> {
        // Each subscription starts a new permission request; the emitter only ever gets onNext and
        // is never completed.
        return Observable.create<Boolean> { emitter -> subscribePermission(emitter) }
    }

    private fun subscribePermission(emitter: ObservableEmitter<Boolean>) {
        // The inner subscription is held by compositeDisposable, so it stays alive until the
        // presenter disposes it, even if the outer subscriber leaves.
        compositeDisposable.add(downloadPdfFeature.askForStoragePermission()
            .subscribe(io.reactivex.functions.Consumer<PermissionEnum> { permissionEnum ->
                if (permissionEnum == PermissionEnum.SUCCESS) {
                    getPdfViewModel()?.isLoading?.set(false)
                    emitter.onNext(true)
                } else {
                    getPdfViewModel()?.isLoading?.set(false)
                    postError(resourceProvider.getString(R.string.storage_permission_needed_message))
                    emitter.onNext(false)
                }
            })
        )
    }

    fun getDownloadedFile(url: String): DownloadedFile? {
        return downloadPdfFeature.getPdf(url)
    }

    /**
     * Clears loading first, then posts an error when there is no result or its file is null, but
     * still returns that result.
     */
    fun fetchDownloadedFile(url: String): DownloadedFile? {
        getPdfViewModel()?.isLoading?.set(false)
        var downloadedFile = downloadPdfFeature.getPdf(url)
        if (downloadedFile?.file == null) {
            postError(resourceProvider.getString(R.string.pdf_download_failed))
        }
        return downloadedFile
    }

    fun onDownloadStatusChanged(url: String, id: Long) {
        val urlDownloadId = downloadPdfFeature.getLong(url)
        // Ignores callbacks for other downloads: with stored id 5, a callback for id 7 emits
        // nothing; statuses outside the three shown also emit nothing.
        if (urlDownloadId != null && urlDownloadId == id) {
            var status = downloadPdfFeature.toInt(id)
            if (status == PdfViewerFragment.DownloadStatus.SUCCESS) {
                pdfStatus?.onNext(PDFStatus.DOWNLOAD_SUCCESS)
            } else if (status == PdfViewerFragment.DownloadStatus.FAILED) {
                pdfStatus?.onNext(PDFStatus.DOWNLOAD_FAILED)
            } else if (status == PdfViewerFragment.DownloadStatus.IN_PROGRESS) {
                pdfStatus?.onNext(PDFStatus.DOWNLOAD_IN_PROGRESS)
            }
        }
    }

    fun startDownload(url: String) {
        // An empty URL does nothing at all, with no loading flag and no event.
        if (url.isNotEmpty()) {
            val downloadId = downloadPdfFeature.readLong(url)
            getPdfViewModel()?.isLoading?.set(true)
            pdfStatus?.onNext(PDFStatus.DOWNLOAD_IN_PROGRESS)
            // Saving the id under the URL lets onDownloadStatusChanged recognise this download
            // later.
            downloadPdfFeature.putLong(url, downloadId)
        }
    }

    fun checkDownloadedFile(pdfUrl: String) {
        val downloadedFile = getDownloadedFile(pdfUrl)
        if (downloadedFile != null) {
            // Posts the same failure message whether the file is missing or sharing returns false.
            if (!downloadPdfFeature.sharePdf(downloadedFile)) {
                postError(resourceProvider.getString(R.string.pdf_download_failed))
            }
        } else {
            postError(resourceProvider.getString(R.string.pdf_download_failed))
        }
    }

    fun showError(error: String) {
        postError(error)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Completes before nulling so current subscribers receive onComplete.
        pdfStatus?.onComplete()
        pdfStatus = null
    }

    fun trackPdfViewLoaded(source: String?) {
        var newEvents = NewEvents("PDFViewLoaded")
        newEvents.addProperty("source", source)
        downloadPdfFeature.trackEvent(newEvents)
    }

    fun trackPdfInteraction(selection: String) {
        val newEvents = NewEvents("PDFViewInteracted")
        newEvents.addProperty("selection", selection)
        downloadPdfFeature.trackEvent(newEvents)
    }
}
