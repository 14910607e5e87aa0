/*
 * Zero-argument callback that forwards each call to the view's onSwipeDownCancel.
 */
package com.fentavio.storyly.storylypresenter

class SwipeDownCancelReference(private val receiver: StoryGroupView) : () -> Unit {
    override fun invoke() = receiver.onSwipeDownCancel()
}
