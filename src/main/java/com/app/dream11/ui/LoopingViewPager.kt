package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Pages of an adapter side by side; with auto-scroll on, it turns to the next page every interval, from the last page
 * back to the first. Its callback hears the page selected.
 */
class LoopingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Callback {
        fun onPageSelected(position: Int)
    }

    private val pager = ViewPager2(context)
    private var autoScroll = false
    private var interval = 0L
    private var callback: Callback? = null
    private val turnPage = object : Runnable {
        override fun run() {
            if (pageCount() > 1) {
                pager.currentItem = (pager.currentItem + 1) % pageCount()
                postDelayed(this, interval)
            }
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                callback?.onPageSelected(position)
            }
        })
    }

    fun setAutoScroll(autoScroll: Boolean) {
        this.autoScroll = autoScroll
        if (!autoScroll) removeCallbacks(turnPage)
    }

    fun setAutoScrollTimeInterval(interval: Long) {
        this.interval = interval
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        pager.adapter = adapter
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun pageCount(): Int = pager.adapter?.itemCount ?: 0

    /** Back to the first page; the auto-scroll starts again. */
    fun refresh() {
        removeCallbacks(turnPage)
        pager.setCurrentItem(0, false)
        if (autoScroll && interval > 0) {
            postDelayed(turnPage, interval)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(turnPage)
        super.onDetachedFromWindow()
    }
}
