package common

import com.app.dream11.ui.databinding.RxObservableField

/** The paged animation of an empty screen (Dream11PagerAnimationView): who hears a page change. */
object PagerAnimation {
    interface PagerAnimationHandler {
        fun onPageSelected(position: Int)
    }
}

/** What the paged animation view follows: whether it plays, and who hears its page changes. */
class PagerAnimationVM(val listener: PagerAnimation.PagerAnimationHandler?) {
    val activeState = RxObservableField(false)
}
