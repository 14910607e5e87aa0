package o

import androidx.databinding.ObservableBoolean

/** The PDF page's model ([PdfViewModel]'s): whether the PDF is loading. */
class PdfPageViewModel {
    val isLoading = ObservableBoolean(false)
}
