/*
 * Keeps a Lottie animation's progress in step with a ViewPager's pages and can scroll the pager on
 * its own through fake drags. The animation timeline is split so that each step to the next page
 * takes moveFrames for the swipe plus animFrames for that page's animation, and offsetFor maps a
 * page index to its rest point. start attaches the page-change listener, which drives progress
 * while the user scrolls, animates to the page's rest point when scrolling stops, and posts the
 * next auto scroll when a page is selected. release removes the posted runnables, the listener and
 * the running animators.
 */
package o

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.app.dream11Pro.R
import common.AppLogger as Logger

import kotlin.math.roundToLong

class PagerAnimator(
    val animationView: LottieAnimationView,
    val viewPager: ViewPager,
    val overlayView: ImageView?,
    val listener: PagerAnimationListener,
    val animationData: PagerAnimationData
) {

    private val pageCount = animationData.pageCount

    private val pageSpacing = 0F
    /**
     * Timeline length in frames. For example, 3 pages with moveFrames 20 and animFrames 30 give (3
     * - 1) * (20 + 30) = 100, plus zero spacing.
     */
    private val totalLength = (pageCount - 1) * (animationData.moveFrames + animationData.animFrames) +
            pageCount * pageSpacing

    /**
     * pageSpacing is 0, so this is 0 and offsetFor reduces to position * (animFraction +
     * moveFraction).
     */
    private val edgeFraction = pageSpacing / totalLength
    /**
     * Share of the timeline for one swipe. In the example this is 20 / 100 = 0.2, and animFraction
     * is 30 / 100 = 0.3.
     */
    val moveFraction = animationData.moveFrames / totalLength
    val animFraction = animationData.animFrames / totalLength
    val autoPlayDuration = animationData.autoPlayDuration
    /**
     * Milliseconds per frame, chosen so one page's animFrames play in autoPlayDuration: 750 / 30 =
     * 25 ms per frame.
     */
    private val durationScale = autoPlayDuration / (animationData.animFrames + pageSpacing)

    private var pageAnimator: ValueAnimator? = null
    private var scrollAnimator: ValueAnimator? = null
    private val dragDuration = 500L
    val autoScrollDelay = animationData.autoScrollDelay
    /**
     * Distance the overlay slides left once it is fully moved off.
     */
    val dipScale = DisplayUtils.screenWidth(viewPager.context)

    init {
        animationView.setImageAssetsFolder("images")
        // The adapter shows pageCount pages, each inflated from the same layout.
        viewPager.adapter = AnimationPagerAdapter(viewPager.context, pageCount)
    }

    interface PagerAnimationListener {
        fun onPageChanged(page: Int)
    }

    data class PagerAnimationData(
        val moveFrames: Float,
        val animFrames: Float,
        val pageCount: Int,
        val autoScrollDelay: Long = 5000L,
        val autoPlayDuration: Long = 750L,
        val shouldAnimAutoScroll: Boolean = true
    )

    class AnimationPagerAdapter(private val context: Context, private val count: Int) : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself, so the view is its own key.
            return view == `object`
        }

        override fun getCount(): Int {
            return count
        }

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val view: View = LayoutInflater.from(context).inflate(R.layout.msg_info_slide, collection, false)
            collection.addView(view)
            return view
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }
    }

    // Moves on to the next page unless the last one is shown
    val autoScrollRunnable = Runnable {
        if (viewPager.currentItem < pageCount - 1) animateFakeDrag(true)
    }

    fun release() {
        viewPager.removeCallbacks(autoScrollRunnable)
        viewPager.removeCallbacks(firstScrollRunnable)
        viewPager.removeOnPageChangeListener(pageChangeListener)
        // Listeners are removed before cancel, so cancelling the scroll animator here does not
        // call endFakeDrag.
        scrollAnimator?.removeAllListeners()
        scrollAnimator?.removeAllUpdateListeners()

        pageAnimator?.cancel()
        pageAnimator = null

        scrollAnimator?.cancel()
        scrollAnimator = null
    }

    fun start() {
        animateProgress(0F, edgeFraction)

        viewPager.addOnPageChangeListener(pageChangeListener)

        // setCurrentItem only fires onPageSelected when the page actually changes, so page 0 is
        // reported directly when it is already current.
        if (viewPager.currentItem == 0) {
            listener.onPageChanged(0)
        }
        viewPager.setCurrentItem(0, false)
        overlayView?.alpha = 1F
        if (animationData.shouldAnimAutoScroll) {
            scheduleFirstScroll()
        }
    }

    // Animation progress at which the given page is fully shown
    fun offsetFor(position: Int): Float {
        // In the example, page 2 rests at 2 * (0.3 + 0.2) = 1.0, the end of the timeline.
        return position * (animFraction + moveFraction) + (position + 1) * edgeFraction
    }

    fun animateProgress(from: Float, to: Float) {
        // Never jumps backwards: if from lies below the current progress, the animation starts at
        // the current progress. The duration is still computed from from.
        val start = if (from < animationView.progress) {
            animationView.progress
        } else {
            from
        }
        pageAnimator?.cancel()
        pageAnimator = ValueAnimator.ofFloat(start, to).setDuration(durationFor(from, to))
        pageAnimator?.addUpdateListener(progressUpdateListener())
        pageAnimator?.start()
    }

    private fun durationFor(a: Float, b: Float): Long {
        val delta = if (a > b) a - b else b - a
        // Moving from 0.2 to 0.5 takes 100 * 0.3 * 25 = 750 ms.
        return (totalLength * delta * durationScale).roundToLong()
    }

    private fun progressUpdateListener(): ValueAnimator.AnimatorUpdateListener {
        return ValueAnimator.AnimatorUpdateListener { valueAnimator -> animationView.setProgress(valueAnimator.animatedValue as Float) }
    }

    private fun scheduleFirstScroll() {
        // The first auto scroll comes after half the delay, 2500 ms by default.
        viewPager.postDelayed(firstScrollRunnable, autoScrollDelay / 2)
    }

    private val firstScrollRunnable = Runnable {
            // Skipped if the user has already left page 0.
            if (viewPager.currentItem == 0) animateFakeDrag(true)
    }

    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            // When scrolling stops, progress animates to the current page's rest point. Any drag
            // or settle cancels that animation so that onPageScrolled can drive progress.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                val offset = offsetFor(viewPager.currentItem)
                animateProgress(animationView.progress, offset)
            } else {
                pageAnimator?.cancel()
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            var offset = positionOffset
            var manual = false
            var progress = 0F
            // positionOffset is above 0 only between pages. Progress is the left page's rest point
            // plus that share of the swipe segment, e.g. position 0 and offset 0.5 give 0.1.
            if (offset > 0) {
                progress = offsetFor(position) + offset * moveFraction
                // If the animation is already further along, the page's animation share is added
                // as well: 0.1 + 0.5 * 0.3 = 0.25.
                if (animationView.progress > progress) {
                    progress += offset * animFraction
                    manual = true
                }
                animationView.progress = progress
            }
            overlayView?.apply {
                // Beyond the first page the overlay stays hidden and shifted left. On the first
                // page it fades and slides with the scroll offset.
                if (position > 0) {
                    alpha = 0F
                    translationX = -1 * dipScale
                } else {
                    if (manual) {
                        // progress 0.25 exceeds moveFraction 0.2, so offset becomes 1 and the
                        // overlay is fully faded and moved off.
                        offset = if (progress > moveFraction) 1F else progress / moveFraction
                    }
                    alpha = 1 - offset
                    translationX = -1 * offset * dipScale
                }
            }
        }

        override fun onPageSelected(pos: Int) {
            listener.onPageChanged(pos)
            // Only one auto scroll stays pending. By default the next one fires 5000 + 750 = 5750
            // ms after the page is selected.
            viewPager.removeCallbacks(autoScrollRunnable)
            if (animationData.shouldAnimAutoScroll) {
                viewPager.postDelayed(autoScrollRunnable, autoScrollDelay + autoPlayDuration)
            }
        }
    }

    // Scrolls the pager by one page width through a fake drag
    private fun animateFakeDrag(forward: Boolean) {
        scrollAnimator?.cancel()
        // One page width less the padding on the side being dragged from.
        val delta =
            (viewPager.width - if (forward) viewPager.paddingLeft else viewPager.paddingRight)
        scrollAnimator = ValueAnimator.ofInt(0, delta)
        scrollAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // endFakeDrag is called only while a fake drag is still active. Its exceptions are
                // logged.
                if (viewPager.isFakeDragging) {
                    try {
                        viewPager.endFakeDrag()
                    } catch (e: Exception) {
                        Logger(this@PagerAnimator).error(e)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                if (viewPager.isFakeDragging) {
                    try {
                        viewPager.endFakeDrag()
                    } catch (e: Exception) {
                        Logger(this@PagerAnimator).error(e)
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        scrollAnimator?.interpolator = AccelerateInterpolator()
        scrollAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            // fakeDragBy takes relative moves, so each update sends only the change since the
            // previous value. The change is negated when moving forward because dragging left
            // brings up the next page.
            private var lastValue = 0
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Int
                val delta = value - lastValue
                lastValue = value
                try {
                    viewPager.fakeDragBy((delta * if (forward) -1 else 1).toFloat())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // A forward drag takes 500 ms. A backward drag adds autoPlayDuration.
        scrollAnimator?.duration = dragDuration + if (forward) 0L else autoPlayDuration
        // The fake drag starts before the animator so the first update can already call
        // fakeDragBy.
        viewPager.beginFakeDrag()
        scrollAnimator?.start()
    }
}
