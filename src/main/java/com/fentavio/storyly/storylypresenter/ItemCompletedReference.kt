/*
 * Zero-argument callback that forwards each call to the view's onItemCompleted.
 */
package com.fentavio.storyly.storylypresenter

class ItemCompletedReference(private val receiver: StoryGroupView) : () -> Unit {
    override fun invoke() = receiver.onItemCompleted()
}
