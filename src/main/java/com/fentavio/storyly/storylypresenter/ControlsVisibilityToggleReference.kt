/*
 * Zero-argument callback that forwards each call to the view's onControlsVisibilityToggle.
 */
package com.fentavio.storyly.storylypresenter

class ControlsVisibilityToggleReference(private val receiver: StoryGroupView) : () -> Unit {
    override fun invoke() = receiver.onControlsVisibilityToggle()
}
