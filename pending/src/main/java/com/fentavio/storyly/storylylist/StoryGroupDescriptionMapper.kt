/*
 * Builds the accessibility text for a story group view: its one-based position in the owner's
 * groups, the group count, its title and a localized seen or unseen word, placed in the pinned or
 * unpinned format string.
 */
package com.fentavio.storyly.storylylist

import android.view.View
import fonts.R
import fonts.resolve

// Content description of a story group view: position, title, pinned and seen state
internal class StoryGroupDescriptionMapper(private val owner: StorylyListRecyclerView.Owner) : (View) -> String {
    override fun invoke(view: View): String {
        // Other view types, or a view without a story group, get an empty string.
        val item = (view as? StoryGroupItemView)?.storyGroup() ?: return ""
        val groups = owner.groups()
        // No id match gives -1, so the position reads 0; the third of five groups reads 3 of 5.
        val index = groups.indexOfFirst { group ->
            group?.id == item.id
        }

        return with(owner.listView.localization) {
            val seenStatus = if (item.seen) {
                resolve(R.string.st_desc_seen)
            } else {
                resolve(R.string.st_desc_unseen)
            }
            if (item.pinned) {
                format(
                    R.string.st_desc_story_group_pinned,
                    index + 1,
                    groups.size,
                    item.title,
                    seenStatus
                )
            } else {
                format(
                    R.string.st_desc_story_group_unpinned,
                    index + 1,
                    groups.size,
                    item.title,
                    seenStatus
                )
            }
        }
    }
}
