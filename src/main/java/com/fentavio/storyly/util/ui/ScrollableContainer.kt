package com.fentavio.storyly.util.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.widget.ScrollView

/** A scroll view that scrolls only while [setScrollable] is on; otherwise its touches go to what lies under it. */
class ScrollableContainer(context: Context) : ScrollView(context) {
    private var scrollable = true

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    override fun onInterceptTouchEvent(event: MotionEvent) = scrollable && super.onInterceptTouchEvent(event)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent) = scrollable && super.onTouchEvent(event)
}
