/*
 * Builds the chat reaction list from the reaction map. It makes one item per entry, in the map's
 * iteration order, and uses the entry's position as the item's index.
 */
package o

import com.app.dream11.chat.getChatReactionMap

object ChatReactionListBuilder : () -> ArrayList<ReactionItem> {

    override fun invoke(): ArrayList<ReactionItem> {
        val list: ArrayList<ReactionItem> = ArrayList()
        // Example: the third entry becomes an item with index 2, carrying that entry's key and
        // value.
        getChatReactionMap().entries.forEachIndexed { index, entry ->
            list.add(
                ReactionItem(
                    index,
                    "",
                    "",
                    entry.key,
                    entry.value
                )
            )
        }
        return list
    }

}
