/*
 * A function that maps a story item to its key string.
 */
package com.fentavio.storyly.data.managers.processing

import fonts.StoryItemData

object ItemKeySelector : (StoryItemData) -> String {
    override fun invoke(animation: StoryItemData) = animation.key
}
