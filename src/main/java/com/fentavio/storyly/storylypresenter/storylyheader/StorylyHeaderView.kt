package com.fentavio.storyly.storylypresenter.storylyheader

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fentavio.storyly.StoryGroup
import common.R

/**
 * The header over a story: one progress segment per story of the group (those before the shown one full), the
 * group's icon and title, and the close button. The shown story's segment fills over its duration while it plays.
 */
class StorylyHeaderView(context: Context, onClose: () -> Unit) : LinearLayout(context) {
    val segments = LinearLayout(context)
    val icon = ImageView(context)
    val title = TextView(context)
    val closeButton = TextView(context)
    private val handler = Handler(Looper.getMainLooper())
    private var fillFrom = 0
    private var fillStartedAt = 0L
    private var fillTime = 0L
    private var held = false
    private var filling = false
    private val tick = object : Runnable {
        override fun run() {
            val bar = segment(shownIndex)
            val elapsed = SystemClock.uptimeMillis() - fillStartedAt
            bar.progress = if (elapsed >= fillTime) SEGMENT_MAX else fillFrom + ((SEGMENT_MAX - fillFrom) * elapsed / fillTime).toInt()
            if (bar.progress < SEGMENT_MAX) handler.postDelayed(this, FRAME_MS)
        }
    }

    init {
        orientation = VERTICAL
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(segments, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        row.addView(icon, LayoutParams(padding * 4, padding * 4))
        title.setTextColor(0xFFFFFFFF.toInt())
        title.setPadding(padding, 0, padding, 0)
        row.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        closeButton.setText(R.string.st_close)
        closeButton.setTextColor(0xFF000000.toInt())
        closeButton.setBackgroundResource(R.drawable.st_close_icon)
        closeButton.setPadding(padding, padding / 2, padding, padding / 2)
        closeButton.setOnClickListener { onClose() }
        row.addView(closeButton)
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows [group] at its story [index]: its icon and title, the segments before the story full, the rest empty. */
    fun setup(group: StoryGroup, index: Int) {
        release()
        title.text = group.title
        Glide.with(this).load(group.iconUrl).placeholder(R.drawable.st_group_icon).into(icon)
        segments.removeAllViews()
        repeat(group.stories.size) {
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            bar.max = SEGMENT_MAX
            bar.progress = if (it < index) SEGMENT_MAX else 0
            segments.addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginEnd = 4 })
        }
        shownIndex = index
    }

    private var shownIndex = 0

    fun segment(index: Int) = segments.getChildAt(index) as ProgressBar

    /** The shown story's segment fills from where it stands to full over [remaining] ms. */
    fun fill(remaining: Long) {
        release()
        fillFrom = segment(shownIndex).progress
        fillStartedAt = SystemClock.uptimeMillis()
        fillTime = remaining
        filling = true
        tick.run()
    }

    /** The segment stays where it is until [onStarted]. */
    fun onPaused() {
        if (!filling) return
        tick.run()
        release()
        fillTime -= SystemClock.uptimeMillis() - fillStartedAt
        held = true
    }

    fun onStarted() {
        if (held) fill(fillTime)
    }

    fun release() {
        handler.removeCallbacks(tick)
        held = false
        filling = false
    }

    companion object {
        const val SEGMENT_MAX = 1000
        private const val FRAME_MS = 50L
    }
}
