/*
 * A predicate that keeps story items that are not flagged, whether or not they are active.
 */
package com.fentavio.storyly.data.managers.processing

import fonts.StoryItemData

object UnflaggedItemFilter : (StoryItemData) -> Boolean {
    override fun invoke(animation: StoryItemData) = animation.flagged.not()
}
