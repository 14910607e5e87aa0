/*
 * Callback that hands the current item's visibility and the story's overflow items to the
 * group-story callback; either may be null.
 */
package com.fentavio.storyly.storylypresenter

class PlaybackVisibilitySync(private val presenter: StoryGroupView) : () -> Unit {
    override fun invoke() {
        presenter.groupStoryCallback().invoke(presenter.currentItem()?.visibility(), StoryGroupView.storyOf(presenter)?.overflowItems())
    }
}
