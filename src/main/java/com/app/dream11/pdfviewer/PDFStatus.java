package com.app.dream11.pdfviewer;

/** Where the PDF viewer's download stands, as fonts.PdfViewerPresenter reports it to PdfViewerFragment. */
public enum PDFStatus {
    DOWNLOAD_IN_PROGRESS,
    DOWNLOAD_SUCCESS,
    DOWNLOAD_FAILED
}
