/*
 * Sets the story view's pending flag; LogoutPendingOff clears it.
 */
package com.fentavio.storyly.storylypresenter

internal class LogoutPendingOn(private val story: StoryView) : () -> Unit {
    override fun invoke() {
        story.isPending = true
    }
}
