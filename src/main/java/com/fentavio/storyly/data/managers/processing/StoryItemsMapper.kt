/*
 * Maps a story list's items to models, and gives null when the list or its items are null.
 */
package com.fentavio.storyly.data.managers.processing

import com.fentavio.storyly.StoryGroup
import fonts.StoryListData

object StoryItemsMapper : (StoryListData?) -> List<StoryGroup>? {
    override fun invoke(data: StoryListData?) = data?.items?.map { it.toModel() }
}
