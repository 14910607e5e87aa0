package lib

import android.content.Context
import common.ReactionMenuWrapper

/** The reaction popup library's reaction: the chat's reaction item. */
typealias Reaction = o.ReactionItem

/** The reaction popup's settings for the reactions, as the block sets them (the library's builder, in no file). */
fun reactionConfig(context: Context, reactions: List<Reaction>, block: ReactionMenuWrapper.() -> Unit): ReactionMenuWrapper =
    ReactionMenuWrapper(context, reactions).apply(block)
