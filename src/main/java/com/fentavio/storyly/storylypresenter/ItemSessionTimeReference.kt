/*
 * Callback that passes a nullable Long unchanged to the view's onItemSessionTimeUpdated.
 */
package com.fentavio.storyly.storylypresenter

class ItemSessionTimeReference(private val receiver: StoryGroupView) : (Long?) -> Unit {
    override fun invoke(p1: Long?) = receiver.onItemSessionTimeUpdated(p1)
}
