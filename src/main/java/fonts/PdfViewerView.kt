package fonts

/** The PDF viewer's page model; the page keeps no state beyond the downloads its presenter tracks. */
class PdfViewerView
