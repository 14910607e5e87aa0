/*
 * Drag callback that pauses playback, reports the offset to the move listener, then sets the
 * view's y to that offset.
 */
package com.fentavio.storyly.storylypresenter

class SwipeDownMoveReference(private val receiver: StoryGroupView) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        return receiver.run {
            pausePlayback()
            onSwipeDownMoveListener.invoke(p1)
            y = p1
        }
    }
}
