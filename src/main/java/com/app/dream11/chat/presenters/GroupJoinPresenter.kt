/*
 * Loads an invited group when the view model is built, then either opens its chat for a member or
 * shows a tracked preview with a few members that a later join request acts on. Loading and
 * joining both toggle isLoading and copy any ErrorModel message to the view model.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.viewmodels.GroupJoinVM
import com.app.dream11.model.ErrorModel
import fonts.BasePresenter
import o.EventAction
import o.ChannelUrl
import o.GroupJoinPreviewLoadedEvent
import o.GroupJoinPreviewSelectedEvent
import o.MainThreadScheduler
import common.ViewEvent
import o.RxIoScheduler
import o.trackEvent

class GroupJoinPresenter(val chatFeature: IChatFeature) : BasePresenter<GroupJoinVM>(), GroupJoinVM.GroupJoinHandler {
  private val MAX_PARTICIPANT_LIST = 3
  /**
   * Stays null until a preview loads for a group the user hasn't joined, so onJoinRequested does
   * nothing before then.
   */
  var groupChannel: IChatChannel? = null

  override fun initializeVM(): GroupJoinVM {
    val pageVM = GroupJoinVM(this)
    // Both invite flow states start the same fetch; any other flow state leaves the view model
    // without a channel.
    if (flowState is GroupInvitePopupFlowState) {
      loadGroupChannel((flowState as GroupInvitePopupFlowState).chatUrl, pageVM)
    }
    if (flowState is GroupInviteFlowState) {
      loadGroupChannel((flowState as GroupInviteFlowState).chatUrl, pageVM)
    }
    return pageVM
  }

  fun loadGroupChannel(url: String, pageVM: GroupJoinVM) {
    compositeDisposable.add(chatFeature.getGroupById(url)!!
        .doOnSubscribe {
          pageVM.isLoading.set(true)
          pageVM.hideInitialLoader.set(true)
        }
        .observeOn(MainThreadScheduler.mainThread())
        .subscribeOn(RxIoScheduler.io())
        .subscribe({
          pageVM.isLoading.set(false)
          // A user already in the group skips the preview and goes straight to the chat.
          if (it.hasUserJoinedThisGroup()) {
            openGroup(it.getChannelUrl())
          } else {
            chatFeature.trackChatEvents(GroupJoinPreviewLoadedEvent(ChannelUrl(it.getChannelUrl())))
            groupChannel = it
            showPreview(it)
          }
        }, {
          // Only ErrorModel failures give a message; other errors just stop the loader.
          if (it is ErrorModel) {
            pageVM.errorMessage = it.error.msgText
          }
          pageVM.isLoading.set(false)
        })
    )
  }

  fun showPreview(chatChannel: IChatChannel) {
    val limit = calculateLimit(chatChannel.getMemberCount(), MAX_PARTICIPANT_LIST)
    // Members are appended, so the list grows if a preview is shown twice.
    pageVM.memberList.addAll(chatChannel.getMembers(limit))
    pageVM.chatChannel = chatChannel
    postViewEvent(ViewEvent(MEMBER_LIST, pageVM.memberList))
  }

  fun calculateLimit(memberCount: Int, limit: Int): Int {
    // With the default limit of 3, a group of exactly 4 members yields -1; any other count yields
    // 3, whatever limit is passed.
    return if (limit + 1 == memberCount) -1 else MAX_PARTICIPANT_LIST
  }

  override fun onJoinRequested() {
    groupChannel?.let {
      joinGroup(it)
    }
  }

  fun joinGroup(groupChannel: IChatChannel) {
    compositeDisposable.add(groupChannel.joinChannel()
        .doOnSubscribe {
          pageVM.isLoading.set(true)
        }
        .doOnNext {
          // Tracks a join once for each value the join stream emits, before the success handler
          // opens the chat.
          sendGroupJoinPreviewEvents(groupChannel.getChannelUrl(), "join")
        }
        .subscribe({
          pageVM.isLoading.set(false)
          openGroup(groupChannel.getChannelUrl())
        }, {
          it.let {
            if (it is ErrorModel) {
              pageVM.errorMessage = it.error.msgText
            }
          }
          pageVM.isLoading.set(false)
        })
    )
  }

  fun sendGroupJoinPreviewEvents(groupId: String, action: String) {
    trackEvent { chatFeature.trackChatEvents(GroupJoinPreviewSelectedEvent(EventAction(action), ChannelUrl(groupId))) }
  }

  fun openGroup(groupId: String) {
    // The chat always opens with the deeplink source, whether the user just joined or was already
    // a member.
    postViewEvent(ViewEvent(OPEN_GROUP_CHAT, GroupChatFlowState(groupId, "deeplink")))
  }

  companion object {
    val MEMBER_LIST = 1
    const val OPEN_GROUP_CHAT = 2
  }
}
