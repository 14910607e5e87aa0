package com.fentavio.storyly.storylypresenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import com.fentavio.storyly.PlayMode
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.storylypresenter.storylylayer.TextLayerView
import o.CartConfig
import o.StorylyTouchListener
import shared.SafeFrame
import shared.StoryGroupInfo

/**
 * The stories screen: the group's title over its current story, each story shown for its duration, then the next
 * one (after a group's last story the next group's, in [PlayMode.Default]). [onFinished] runs when the last ends.
 * A story's text layers show over it once each has loaded its font. A touch holds the story; a tap on the left third
 * shows the story before, elsewhere the next; a swipe left or right shows the next or previous group, a swipe down closes.
 */
class StorylyPresenter(context: Context, private val onFinished: () -> Unit) : FrameLayout(context) {
    enum class State { Initiated, Started, Paused, Stopped }

    var state = State.Initiated
        private set
    var groupIndex = 0
        private set
    var storyIndex = 0
        private set
    val header = TextView(context)
    val content = TextView(context)
    private var groups: List<StoryGroup> = emptyList()
    private var playMode = PlayMode.Default
    private var remaining = 0L
    private var shownAt = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val next = Runnable { showNext() }
    private val layers = mutableListOf<TextLayerView>()
    private var downX = 0f
    private var downY = 0f
    private var heldByTouch = false

    init {
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnTouchListener(StorylyTouchListener(this))
    }

    fun start(groups: List<StoryGroup>, playMode: PlayMode, index: Int) {
        this.groups = groups
        this.playMode = playMode
        show(index, 0)
    }

    fun currentGroup() = groups.getOrNull(groupIndex)

    fun currentStory() = currentGroup()?.stories?.getOrNull(storyIndex)

    /** Holds the current story where it is; [resume] shows it for the rest of its duration. */
    fun pause() {
        if (state != State.Started) return
        handler.removeCallbacks(next)
        remaining -= SystemClock.uptimeMillis() - shownAt
        state = State.Paused
    }

    fun resume() {
        if (state != State.Paused) return
        state = State.Started
        schedule()
    }

    fun stop() {
        handler.removeCallbacks(next)
        showLayers(emptyList())
        state = State.Stopped
    }

    fun layerViews(): List<FrameLayout> = layers

    /** Puts [items] in place of the shown layers; each is laid out in the presenter's frame once its font is loaded. */
    private fun showLayers(items: List<shared.StorylyLayerItem>) {
        layers.forEach {
            it.onLayerLoad = {}
            it.releaseLayer()
            removeView(it)
        }
        layers.clear()
        items.forEach { item ->
            val layer = TextLayerView(context, CartConfig(), StoryGroupInfo(StoryGroupType.Default))
            layers.add(layer)
            layer.onLayerLoad = {
                layer.onLayerLoad = {}
                val metrics = resources.displayMetrics
                layer.applySafeFrame(SafeFrame((if (width > 0) width else metrics.widthPixels).toFloat(),
                    (if (height > 0) height else metrics.heightPixels).toFloat()))
                addView(layer)
                layer.prepareAnimation()
            }
            layer.setLayerItem(item)
        }
    }

    private fun show(group: Int, story: Int) {
        handler.removeCallbacks(next)
        groupIndex = group
        storyIndex = story
        val shown = currentStory() ?: return finish()
        header.text = currentGroup()?.title
        content.text = shown.title
        showLayers(shown.layers)
        remaining = shown.duration
        state = State.Started
        schedule()
    }

    private fun showNext() = when {
        storyIndex + 1 < (currentGroup()?.stories?.size ?: 0) -> show(groupIndex, storyIndex + 1)
        playMode == PlayMode.Default && groupIndex + 1 < groups.size -> show(groupIndex + 1, 0)
        else -> finish()
    }

    /** The group at [index] from its first story; past the last group (or in [PlayMode.StoryGroup]) the stories close. */
    private fun showGroup(index: Int) = when {
        playMode == PlayMode.Default && index in groups.indices -> show(index, 0)
        index > groupIndex -> finish()
        else -> Unit
    }

    private fun schedule() {
        shownAt = SystemClock.uptimeMillis()
        handler.postDelayed(next, remaining)
    }

    private fun finish() {
        stop()
        onFinished()
    }

    companion object {
        /** The presenter's touches (through [StorylyTouchListener]): hold, tap and swipe. */
        @JvmStatic
        fun values(presenter: StorylyPresenter, event: MotionEvent): Boolean = with(presenter) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    heldByTouch = state == State.Started
                    pause()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (heldByTouch) resume()
                    heldByTouch = false
                    val dx = event.x - downX
                    val dy = event.y - downY
                    when {
                        state != State.Started || event.actionMasked == MotionEvent.ACTION_CANCEL -> Unit
                        Math.abs(dx) > width / 5f && Math.abs(dx) >= Math.abs(dy) -> showGroup(if (dx < 0) groupIndex + 1 else groupIndex - 1)
                        dy > height / 5f -> finish()
                        event.x < width / 3f -> show(groupIndex, maxOf(storyIndex - 1, 0))
                        else -> showNext()
                    }
                }
            }
            true
        }
    }
}
