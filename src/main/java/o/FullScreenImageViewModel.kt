package o

import androidx.databinding.BaseObservable
import com.app.dream11.chat.models.FullScreenImagePreviewData

/** The full-screen image screen's view model (the fragment calls it `ImageVM`): what its binding shows. */
class FullScreenImageViewModel(val previewData: FullScreenImagePreviewData?) : BaseObservable()
