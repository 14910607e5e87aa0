package com.fentavio.storyly.storylypresenter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.StorylyTracker
import com.fentavio.storyly.StoryGroup

/**
 * The stories' screen behind the groups' pager: its backdrop darkens as a swipe down closes it, the shown group
 * ([selectedPosition]) is reported to [eventListener] when dismissed, then [dismissCallback] runs.
 */
class StoryView(
    context: Context,
    private val groups: List<StoryGroup>,
    private val tracker: StorylyTracker?,
    private val onDismiss: () -> Unit,
    private val onStory: () -> Unit,
) : FrameLayout(context) {
    private val background = View(context)
    /** A logout is waiting for the stories to close. */
    var isPending = false
    var selected = 0

    init {
        addView(background, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun backgroundView(): View = background
    fun storyGroupList() = groups
    fun selectedPosition() = selected
    fun eventListener() = tracker
    fun dismissCallback() = onDismiss
    fun storyCallback() = onStory
}
