/*
 * Runs when buffering ends, and only while the presenter is in the Buffering state. It hides the
 * loader, moves the state to Loaded, restores the scroll position and sends a pending ready
 * notice. It then appends any stored list to the queue's pending items. That list is looked up in
 * the queue's listMap, first by group id and then by story id.
 */
package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.data.managers.cache.CacheKeyMatcher
import com.fentavio.storyly.data.managers.cache.ScrollCacheKeyMatcher
import o.Finder

/**
 * Hides the loading view and marks the presenter as loaded once buffering ends.
 */
internal class BufferingCompleteHandler(private val presenter: StorylyPresenter) : (Int?) -> Unit {
    override fun invoke(currentPosition: Int?) {
        // In any other state the call does nothing, so a repeated completion after Loaded changes
        // nothing.
        if (presenter.state == StorylyPresenter.State.Buffering) {
            presenter.loadingView.hide()
            presenter.state = StorylyPresenter.State.Loaded
            // A null position leaves the scroll position as it was, and a null scroll object also
            // skips the assignment.
            currentPosition?.let {
                presenter.scrollOf()?.position = currentPosition
            }
            if (presenter.readyPending) {
                presenter.notifyReady()
            }

            // Append the list stored for the current story or its group
            val entries = presenter.storyQueue
            val current = presenter.currentGroup()
            val currentParent = presenter.currentStory()
            if (current != null && currentParent != null) {
                // A scrollable match in the current group wins; otherwise the matched group's
                // first story id is used, and that requires the group to hold at least one story.
                val currentStory = Finder.find(entries.groups(), CacheKeyMatcher(current))
                val currentScrollable = Finder.find(current.stories, ScrollCacheKeyMatcher(currentParent))
                val currentList = when {
                    currentScrollable != null -> entries.listMap[current.id]?.get(currentScrollable.id)
                    currentStory != null -> entries.listMap[currentStory.id]?.get(currentStory.stories.first().id)
                    else -> null
                }
                currentList?.let {
                    // The flag is true when the list lacks the item at pendingKey, and also when
                    // that index is out of range so getOrNull yields null.
                    entries.setChanged(
                        !it.contains(entries.pendingItems.getOrNull(entries.pendingKey))
                    )
                    entries.pendingItems.addAll(it)
                    entries.notifyChanged()
                }
            }
        }
    }
}
