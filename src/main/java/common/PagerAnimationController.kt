package common

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import o.DisplayUtils
import o.PagerAnimator

/**
 * Plays the pager animation: the Lottie view follows the pages of the selector, which turn by themselves
 * (o.PagerAnimator); the indicator shows one dot a page, the page shown in full; the listener hears each page selected.
 */
class PagerAnimationController(
    animationView: LottieAnimationView,
    selectorView: ViewPager,
    private val selectorIndicator: LinearLayout,
    private val pagerSelectionListener: PageSelectionListener,
    animationConfig: PagerAnimationConfig
) : PagerAnimator.PagerAnimationListener {
    private val animator = PagerAnimator(animationView, selectorView, null, this, PagerAnimator.PagerAnimationData(
        animationConfig.animationProgress, animationConfig.animationGradientStart, animationConfig.pageCount))

    init {
        val size = DisplayUtils.dpToPx(8)
        repeat(animationConfig.pageCount) {
            val dot = View(selectorIndicator.context)
            dot.setBackgroundColor(Color.DKGRAY)
            selectorIndicator.addView(dot, LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
    }

    /** Starts on the first page. */
    fun play() = animator.start()

    fun stop() = animator.release()

    override fun onPageChanged(page: Int) {
        for (i in 0 until selectorIndicator.childCount) {
            selectorIndicator.getChildAt(i).alpha = if (i == page) 1f else 0.3f
        }
        pagerSelectionListener.onPageSelected(page)
    }

    interface PageSelectionListener {
        fun onPageSelected(page: Int)
    }

    /** The frames of the move between two pages and of a page's own animation, and the number of pages. */
    data class PagerAnimationConfig(val animationProgress: Float, val animationGradientStart: Float, val pageCount: Int)
}
