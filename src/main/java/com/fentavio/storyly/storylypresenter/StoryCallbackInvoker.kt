/*
 * Looks up the story view's callback at each call, not once, and invokes it.
 */
package com.fentavio.storyly.storylypresenter

internal class StoryCallbackInvoker(private val story: StoryView) : () -> Unit {
    override fun invoke() {
        story.storyCallback().invoke()
    }
}
