package fonts

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

/** The PDF viewer's page model: whether its progress bar shows (app.PdfViewBinding's view model); the page keeps no other state beyond the downloads its presenter tracks. */
class PdfViewerView : BaseObservable() {
    val progressVisible = ObservableField<Boolean>(false)
}
