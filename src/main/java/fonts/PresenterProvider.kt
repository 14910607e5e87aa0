package fonts

import com.app.dream11.dream11.DreamApplication

/** Makes the presenters of the native screens, each on the app's context. */
class PresenterProvider private constructor() {

    fun providePdfViewerPresenter(): PdfViewerPresenter = PdfViewerPresenter(DreamApplication.getInstance())

    companion object {
        private val instance = PresenterProvider()

        @JvmStatic
        fun getInstance(): PresenterProvider = instance
    }
}
