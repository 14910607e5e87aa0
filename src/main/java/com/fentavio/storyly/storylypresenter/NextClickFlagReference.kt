/*
 * Boolean callback that hands its flag to onNextClick, the same as NextClickFlagHandler.
 */
package com.fentavio.storyly.storylypresenter

class NextClickFlagReference(private val receiver: StoryGroupView) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = receiver.onNextClick(p1)
}
