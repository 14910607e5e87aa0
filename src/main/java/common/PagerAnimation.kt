package common

import com.app.dream11.ui.databinding.RxObservableField

/** The paged animation of an empty screen (Dream11PagerAnimationView): who hears a page change. */
object PagerAnimation {
    interface PagerAnimationHandler : PagerAnimationVM.PagerAnimationListener
}

/**
 * What the paged animation view follows: the placeholder shown under it, its Lottie file and pages, whether it plays,
 * and who hears its page changes.
 */
class PagerAnimationVM(
    val placeHolderDrawable: Int,
    val listener: PagerAnimationListener?,
    val fileName: String,
    val config: PagerAnimationController.PagerAnimationConfig
) {
    val activeState = RxObservableField(false)

    interface PagerAnimationListener {
        fun onPageSelected(page: Int)
    }
}
