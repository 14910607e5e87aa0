/*
 * A predicate that keeps story items that are active and not flagged.
 */
package com.fentavio.storyly.data.managers.processing

import fonts.StoryItemData

object ActiveUnflaggedFilter : (StoryItemData) -> Boolean {
    override fun invoke(animation: StoryItemData) = (animation.flagged.not() && animation.active)
}
