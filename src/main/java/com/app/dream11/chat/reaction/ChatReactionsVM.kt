/*
 * Turns a message's reaction data into bindable state. setList sums users across reaction models
 * into count, marks the reactions the current user made, and submits one item view model per
 * reaction to a diff-backed list. countText and countVisibility are mapped from count, so each
 * setList call updates them too. The diff treats items with the same reaction key as the same
 * item. It reports them unchanged when their drawable and self-reaction flag also match.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.DiffUtil
import com.app.dream11.chat.chatReactionMap
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import common.ReactionIcon
import common.ReactionList
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ChatReactionsVM(
  val handler: IReactionListener
) : BaseObservable() {
  var reactionData: ChatReactionData? = null

  val count = RxObservableField(0)

  /**
   * Totals above 99 are capped: 150 gives "99+", while 42 gives "42".
   */
  val countText =
    RxObservableField(count.asObservable().map { if (it > 99) "99+" else it.toString() })

  /**
   * The number shows only when the total exceeds one, so a single reaction shows none.
   */
  val countVisibility = RxObservableField(count.asObservable().map { it > 1 })

  val diff: DiffUtil.ItemCallback<ChatReactionItemVM> =
    object : DiffUtil.ItemCallback<ChatReactionItemVM>() {
      override fun areItemsTheSame(
        oldItem: ChatReactionItemVM,
        newItem: ChatReactionItemVM
      ): Boolean = oldItem.reaction.get()?.key == newItem.reaction.get()?.key

      override fun areContentsTheSame(
        oldItem: ChatReactionItemVM,
        newItem: ChatReactionItemVM
      ): Boolean =
        oldItem.reaction.get()?.drawable == newItem.reaction.get()?.drawable &&
            oldItem.isSelfReaction.get() == newItem.isSelfReaction.get()
    }

  val reactions = ReactionList(diff)

  fun setList(reactionData: ChatReactionData) {
    this.reactionData = reactionData
    // Sums user ids over all models: models with 3 and 2 users give 5, and a user in both is
    // counted twice.
    var count = 0
    val reactions = ArrayList<ChatReactionItemVM>()
    reactionData.reactionModelList.forEachIndexed { index, model ->
      count += model.userIds.size
      // With no currentUserId, no reaction is marked as the user's own.
      val isSelfReaction =
        reactionData.currentUserId?.let { currentId -> model.userIds.contains(currentId) } ?: false
      reactions.add(
        getChatReactionItemVM(
          id = index,
          key = model.key,
          isSelfReaction = isSelfReaction
        )
      )
    }
    this.count.set(count)
    this.reactions.submitList(reactions)
  }

  private fun getChatReactionItemVM(id: Int, key: String, isSelfReaction: Boolean) =
    ChatReactionItemVM(
      ReactionIcon(
        id = id,
        name = "",
        description = "",
        key = key,
        drawable = chatReactionMap[key] ?: R.drawable.drawable_reaction_place_holder_circle
      ),
      handler
    ).apply {
      this.isSelfReaction.set(isSelfReaction)
    }

  // Binding variable id and item layout resource for each reaction
  val itemBinding = ItemBinding.of<Any> { itemBinding, _, _ ->
    itemBinding.set(53, 2131558452)
  }
}
