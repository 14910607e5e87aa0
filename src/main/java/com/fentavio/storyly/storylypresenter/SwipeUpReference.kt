/*
 * Callback that forwards an untyped Pair unchanged to the view's onSwipeUp.
 */
package com.fentavio.storyly.storylypresenter

import kotlin.Pair

class SwipeUpReference(private val receiver: StoryGroupView) : (Pair<*, *>) -> Unit {
    override fun invoke(p1: Pair<*, *>) = receiver.onSwipeUp(p1)
}
