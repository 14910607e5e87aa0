/*
 * Long callback that forwards each seek position to the view's onSeek.
 */
package com.fentavio.storyly.storylypresenter

class SeekReference(private val receiver: StoryGroupView) : (Long) -> Unit {
    override fun invoke(p1: Long) = receiver.onSeek(p1)
}
