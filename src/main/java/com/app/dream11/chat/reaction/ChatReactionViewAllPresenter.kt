/*
 * Supplies the view-all reactions sheet with its reaction list, message id, channel url, sender id
 * and DM flag, all read from a ChatReactionViewAllBottomSheetFlowState. Any other flow state type
 * yields an empty list, 0L, an empty string or false. getReactionTabs builds the tab models and
 * also writes the total count into the page VM. User actions arrive through the handler and
 * listener interfaces and leave as ViewEvents for the sheet or as calls to the external listener.
 * Sheet-loaded and tab-selected analytics are sent through the background runner.
 */
package com.app.dream11.chat.reaction

import com.app.dream11.chat.chatReactionMap
import com.app.dream11Pro.R
import common.BasePresenter
import common.BottomSheetLoadedEvent
import common.ChannelUrlProperty
import common.MessageIdProperty
import common.ReactionKeyProperty
import common.ResourceProvider
import common.SenderIdProperty
import o.SocialManager as SocialFeature
import common.TabSelectedEvent
import fonts.AsyncRunner as TaskRunner
import common.ViewEvent

class ChatReactionViewAllPresenter(
  val socialFeature: SocialFeature,
  val resourceProvider: ResourceProvider
) : BasePresenter<ReactionViewAllBottomSheetVM>(),
    IReactionBottomSheetHandler, IChatReactionBottomSheetListener {

  override fun initializeVM(): ReactionViewAllBottomSheetVM {
    // The third argument is true only for non-DM channels, matching the sheet showing tabs only
    // there.
    return ReactionViewAllBottomSheetVM(resourceProvider, this, !isDMChannel)
  }

  override fun postPageVM(vm: ReactionViewAllBottomSheetVM?) {
    super.postPageVM(vm)
    // The loaded event is tracked each time a page VM is posted, not once per sheet.
    sendBottomSheetLoadedEvent()
  }

  // Builds one tab per reaction and stores the total reaction count on the page VM
  fun getReactionTabs(): ArrayList<ReactionTabVM> {
    val reactionTabList = arrayListOf<ReactionTabVM>()
    var count = 0
    // With reaction A from 3 users and B from 2, the tabs carry counts 3 and 2 and the VM total is
    // 5; a key missing from chatReactionMap gets the placeholder circle drawable.
    chatReactionList.forEach {
      count += it.userIds.size
      reactionTabList.add(
          ReactionTabVM(
              it.key,
              chatReactionMap.get(it.key)
                  ?: R.drawable.drawable_reaction_place_holder_circle,
              it.userIds.size
          )
      )
    }

    pageVM.count.set(count)
    return reactionTabList
  }

  private var listener: IReactionBottomSheetListener? = null

  fun setListener(listener: IReactionBottomSheetListener?) {
    this.listener = listener
  }

  /**
   * Every getter below reads flowState again on each call, so values follow the current flow
   * state; this one returns a new empty list when the state or its list is missing.
   */
  val chatReactionList: ArrayList<ChatReactionModel>
    get() {
      val flowState = flowState
      if (flowState is ChatReactionViewAllBottomSheetFlowState) {
        return flowState.reactionModelList ?: arrayListOf()
      }
      return arrayListOf()
    }

  val messageId: Long
    get() {
      val flowState = flowState
      if (flowState is ChatReactionViewAllBottomSheetFlowState) {
        return flowState.messageId
      }
      return 0L
    }

  val isDMChannel: Boolean
    get() {
      val flowState = flowState
      if (flowState is ChatReactionViewAllBottomSheetFlowState) {
        return flowState.isDMChannel
      }
      return false
    }

  val channelUrl: String
    get() {
      val flowState = flowState
      if (flowState is ChatReactionViewAllBottomSheetFlowState) {
        return flowState.channelUrl ?: ""
      }
      return ""
    }

  val senderId: String
    get() {
      val flowState = flowState
      if (flowState is ChatReactionViewAllBottomSheetFlowState) {
        return flowState.senderId ?: ""
      }
      return ""
    }

  override fun onCancelClicked() {
    postViewEvent(ViewEvent(DISMISS_BOTTOM_SHEET, null))
  }

  override fun dismissBottomSheet() {
    postViewEvent(ViewEvent(DISMISS_BOTTOM_SHEET, null))
  }

  override fun removeReaction(
    reactionKey: String?,
    count: Int
  ) {
    // The total drops by one only when a count is already set, while the count argument is only
    // forwarded in the UPDATE_COUNT event for the tab text.
    pageVM.count.get()?.run {
      pageVM.count.set(this - 1)
    }
    postViewEvent(ViewEvent(UPDATE_COUNT, Pair(reactionKey, count)))
    // The removal is passed on with the current messageId, and nothing happens when no listener
    // was set.
    listener?.run {
      listener?.removeReaction(messageId, reactionKey)
    }
  }

  fun sendBottomSheetLoadedEvent() {
    TaskRunner.runInBackground {
      // A sender id that is not numeric is reported as -1
      val bottomSheetLoadedEvent = BottomSheetLoadedEvent(
          ChannelUrlProperty(this.channelUrl),
          MessageIdProperty(this.messageId),
          SenderIdProperty(this.senderId.toLongOrNull() ?: -1L)
      )
      socialFeature.trackEvent(bottomSheetLoadedEvent)
    }
  }

  fun sendTabSelectedEvent(reactionKey: String?) {
    // DM channels have no tabs, so no tab-selected event is tracked for them.
    if (!isDMChannel) {
      TaskRunner.runInBackground {
        val tabSelectedEvent = TabSelectedEvent(
            ChannelUrlProperty(this.channelUrl),
            MessageIdProperty(this.messageId),
            ReactionKeyProperty(reactionKey ?: ""),
            SenderIdProperty(this.senderId.toLongOrNull() ?: -1L)
        )
        socialFeature.trackEvent(tabSelectedEvent)
      }
    }
  }

  companion object {
    /**
     * These type codes are the ones the sheet's onViewEvent matches to dismiss itself or update a
     * tab count.
     */
    const val DISMISS_BOTTOM_SHEET = 0
    const val UPDATE_COUNT = 1
  }
}
