/*
 * Shows a PDF from a URL as a vertical stack of page images, with a presenter handling caching,
 * downloading, sharing and event tracking. onCreate reads the URL and titles from the flow state,
 * registers a receiver for download broadcasts and enables the options menu. Whenever the page is
 * reported visible while resumed, a cached file is rendered at once; otherwise receiver events are
 * forwarded to the presenter as progress, its download status is watched and a download is
 * started. A successful download renders the loaded file and a failed one shows an error; the
 * receiver is unregistered in onDestroy.
 */
package com.app.dream11.pdfviewer

import android.app.DownloadManager
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.dream11.R
import app.PdfViewBinding
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.model.FlowState
import com.app.dream11.pdfviewer.pdfdownload.PdfDownloadBroadcastReceiver
import fonts.BasePresenter
import fonts.PdfFileResult
import fonts.PdfViewerPresenter
import fonts.PdfViewerView
import fonts.PresenterProvider
import io.reactivex.disposables.Disposable

class PdfViewerFragment : BaseFragmentMVP<PdfViewerView>() {
    companion object {
        val FIRST_CODE = 101
        val SECOND_CODE = 102
        val THIRD_CODE = 103
    }

    /** Where a PDF's download stands, as the platform service reports it: the system DownloadManager's status. */
    object DownloadStatus {
        const val IN_PROGRESS = DownloadManager.STATUS_RUNNING
        const val SUCCESS = DownloadManager.STATUS_SUCCESSFUL
        const val FAILED = DownloadManager.STATUS_FAILED
    }

    private val presenter: PdfViewerPresenter by lazy { PresenterProvider.getInstance().providePdfViewerPresenter() }
    private lateinit var binding: PdfViewBinding
    private lateinit var pdfUrl: String
    private var title: String? = null
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives for the whole fragment
     * rather than only while resumed.
     */
    private val downloadReceiver = PdfDownloadBroadcastReceiver()
    /**
     * Kept so onPause can dispose the visibility subscription made in onResume.
     */
    private var pageVisibility: Disposable? = null

    override fun getFragmentLayout(): Int = R.layout.fragment_pdf_viewer

    override fun getPresenter(): BasePresenter<PdfViewerView> = presenter as BasePresenter<PdfViewerView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing flow state fails fast here, since pdfUrl is lateinit and any later read of it
        // would throw anyway.
        val flowState: FlowState? = getFlowState()
        flowState?.let {
            pdfUrl = it.getString(PDFViewerActivity.Keys.pdfUrl)
            title = it.getString(PDFViewerActivity.Keys.title)
            setTitle(it.getString(PDFViewerActivity.Keys.screenTitle))
        } ?: throw IllegalStateException("FlowState cannot be null")
        // With no attached context the receiver is not registered; onDestroy catches the exception
        // that unregistering it would then raise.
        context?.let { ctx ->
            val intentFilter = IntentFilter().apply {
                addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
            }
            ctx.registerReceiver(downloadReceiver, intentFilter)
        }
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = rootBinding as PdfViewBinding
        // Returning false leaves each touch unconsumed, so the zoom view's normal handling still
        // runs after setup.
        binding.zoomView.setOnTouchListener { _, _ ->
            binding.zoomView.setup(requireContext())
            false
        }
    }

    override fun onResume() {
        super.onResume()
        pageVisibility = presenter.isPageVisible.subscribe { isVisible ->
            if (isVisible) {
                val pdfFileResult = presenter.getCachedPdf(pdfUrl)
                // A cache hit needs both a result and its file; if either is null the code falls
                // through to a download.
                if (pdfFileResult?.file != null) {
                    renderPdf(pdfFileResult)
                } else {
                    // Both listeners are attached before startDownload is called.
                    subscribe()
                    downloadStatusListener()
                    presenter.startDownload(pdfUrl)
                }
            }
        }
    }

    override fun onPause() {
        // Pairs with the subscription made in onResume, so each resume adds only one.
        pageVisibility?.dispose()
        super.onPause()
    }

    private fun subscribe() {
        downloadReceiver.observe().subscribe {
            presenter.updateDownloadProgress(pdfUrl, it)
        }
    }

    private fun downloadStatusListener() {
        // When downloadStatus is null no listener is attached, so nothing is rendered when the
        // download ends.
        presenter.downloadStatus?.subscribe {
            when (it) {
                PDFStatus.DOWNLOAD_SUCCESS -> renderPdf(presenter.loadPdfFile(pdfUrl))
                PDFStatus.DOWNLOAD_FAILED -> showError(view, "", getString(R.string.error_no_internet))
                else -> {}
            }
        }
    }

    override fun onPageVMUpdate(pageVM: PdfViewerView?) {
        // No op
    }

    /**
     * A three-page file yields three ImageViews in page order, each full width, with heights
     * following the bitmaps' aspect ratio through adjustViewBounds.
     */
    private fun renderPdf(pdfFileResult: PdfFileResult?) {
        presenter.onRenderStart(title)
        var fileDescriptor: ParcelFileDescriptor? = null
        var pdfRenderer: PdfRenderer? = null
        var openPage: PdfRenderer.Page? = null
        try {
            // Returning inside try still runs finally, which has nothing open to close at this
            // point.
            val file = pdfFileResult?.file ?: return
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY) ?: return
            pdfRenderer = PdfRenderer(fileDescriptor)
            val pageCount = pdfRenderer.pageCount
            // Clears earlier pages so rendering again does not append duplicates.
            binding.container.removeAllViews()
            for (i in 0 until pageCount) {
                val page: PdfRenderer.Page = pdfRenderer.openPage(i)
                openPage = page
                // Page sizes are in points, so an A4 page of 595 by 842 gives a 595 by 842 bitmap
                // of about 2,003,960 bytes at four bytes per pixel.
                val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                val imageView = ImageView(context)
                imageView.setImageBitmap(bitmap)
                imageView.adjustViewBounds = true
                binding.container.addView(imageView, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ))
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next opens; clearing openPage keeps finally from closing it twice.
                page.close()
                openPage = null
            }
        } catch (e: Exception) {
            // Pages added before the failure stay in the container.
            presenter.showErrorMessage(getString(R.string.something_went_wrong))
        } finally {
            openPage?.close()
            // The renderer owns the descriptor and closes it; the descriptor is closed directly
            // only when the renderer was never created.
            pdfRenderer?.close() ?: fileDescriptor?.close()
        }
    }

    override fun onDestroy() {
        try {
            context?.unregisterReceiver(downloadReceiver)
            downloadReceiver.reset()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_pdf_viewer, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            presenter.share(pdfUrl)
            // The share is tracked after the presenter starts it, and the item counts as handled.
            presenter.trackEvent("share")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed(): Boolean {
        presenter.trackEvent("back")
        return super.onBackPressed()
    }
}
