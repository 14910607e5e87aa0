/*
 * Zero-argument callback that forwards each call to the view's onPreviousClick.
 */
package com.fentavio.storyly.storylypresenter

class PreviousClickReference(private val receiver: StoryGroupView) : () -> Unit {
    override fun invoke() = receiver.onPreviousClick()
}
