package com.fentavio.storyly.storylypresenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.fentavio.storyly.PlayMode
import com.fentavio.storyly.StoryGroup

/**
 * The stories screen: the group's title over its current story, each story shown for its duration, then the next
 * one (after a group's last story the next group's, in [PlayMode.Default]). [onFinished] runs when the last ends.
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

    init {
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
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
        state = State.Stopped
    }

    private fun show(group: Int, story: Int) {
        groupIndex = group
        storyIndex = story
        val shown = currentStory() ?: return finish()
        header.text = currentGroup()?.title
        content.text = shown.title
        remaining = shown.duration
        state = State.Started
        schedule()
    }

    private fun showNext() = when {
        storyIndex + 1 < (currentGroup()?.stories?.size ?: 0) -> show(groupIndex, storyIndex + 1)
        playMode == PlayMode.Default && groupIndex + 1 < groups.size -> show(groupIndex + 1, 0)
        else -> finish()
    }

    private fun schedule() {
        shownAt = SystemClock.uptimeMillis()
        handler.postDelayed(next, remaining)
    }

    private fun finish() {
        stop()
        onFinished()
    }
}
