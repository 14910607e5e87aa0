/*
 * Boolean callback that forwards each flag to the view's onOverlayVisibilityChange.
 */
package com.fentavio.storyly.storylypresenter

class OverlayVisibilityReference(private val receiver: StoryGroupView) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = receiver.onOverlayVisibilityChange(p1)
}
