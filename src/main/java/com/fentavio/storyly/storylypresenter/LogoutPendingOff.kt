/*
 * Clears the story view's pending flag; LogoutPendingOn sets it.
 */
package com.fentavio.storyly.storylypresenter

internal class LogoutPendingOff(private val story: StoryView) : () -> Unit {
    override fun invoke() {
        story.isPending = false
    }
}
