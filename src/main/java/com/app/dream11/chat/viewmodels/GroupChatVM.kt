/*
 * Holds the state of a group chat screen. Assigning a channel copies its name, cover, participant
 * count and draft into the shared chat window and input bar view models. Three flags (frozen,
 * muted, member) are combined into streams that decide whether the user may send and which banner
 * to show. The mute end date is turned into help text with a clickable link that goes to the
 * Handler. Operator status is read from the current channel only when a flag emits, so set the
 * channel before updating the flags.
 */
package com.app.dream11.chat.viewmodels

import android.text.Spannable
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import androidx.databinding.ObservableField

import com.app.dream11Pro.R
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.ui.databinding.RxObservableField

import common.ResourceProvider
import com.app.dream11.chat.presenters.TaggedViewEventHandler
import fonts.SpannableItem
import io.reactivex.Observable
import io.reactivex.functions.Function3

class GroupChatVM(
  val handler: Handler,
  val chatWindowVM: BaseChatWindowVM,
  val isMinimizeButtonVisible: Boolean,
  val chatInpurBarVM: ChatWindowInputBarVM,
  val groupLeaderboardVM: GroupLeaderboardVM,
  val shouldShowMenu: Boolean,
  val resourceProvider: ResourceProvider
): IChattableVM {

  override fun getBaseChatWindowVM() = chatWindowVM

  override fun chatInputbarVM(): ChatWindowInputBarVM{
    return chatInpurBarVM
  }

  var groupChatChannel: IGroupChatChannel? =null
    set(value) {
      field = value
      chatWindowVM.chatChannel = value
      // These lines read the property after field is assigned, so they see the new channel. A null
      // channel gives an empty name, a count of 0 and an empty draft.
      chatWindowVM.groupName.set(groupChatChannel?.channelName ?: "")
      chatWindowVM.coverUrl.set(groupChatChannel?.channelProfileUrl)
      chatWindowVM.numberOfParticipants = groupChatChannel?.participantCount ?: 0
      chatInpurBarVM.typedText = groupChatChannel?.draftedMessage ?: ""
    }

  val shouldShowGlMenuIcon = RxObservableField<Boolean>(false)

  val glIxtelinTag = ObservableField<String>()
  val taggedViewEventHandler = ObservableField<TaggedViewEventHandler>()


  /**
   * The defaults start the user as an unmuted member of a group that is not frozen.
   */
  val isGroupFrozen = RxObservableField<Boolean>(false)
  val isUserMuted = RxObservableField<Boolean>(false)
  val isUserMemberOfGroup = RxObservableField<Boolean>(true)

  // Only members may send; a frozen group blocks non-operators and muting blocks everyone
  val canUserSendMessage = RxObservableField<Boolean>(Observable.combineLatest(
      isGroupFrozen.asObservable(), isUserMuted.asObservable(), isUserMemberOfGroup.asObservable(), Function3 { groupFrozen, userMuted, isUserMember ->
    isUserMember && when(!groupFrozen || groupChatChannel?.isUserOperator != false) {
      // With no channel, isUserOperator != false is true, so a frozen group is not blocked. For
      // example, frozen, unmuted, a member and operator false gives false.
      true -> !userMuted
      else -> false
    }
  }))

  /**
   * A null channel gives false, because null == false is false. Only a known non-operator member
   * of a frozen group sees this banner.
   */
  val showGroupFrozenMessage = RxObservableField<Boolean>(Observable.combineLatest(
      isGroupFrozen.asObservable(), isUserMemberOfGroup.asObservable(), io.reactivex.functions.BiFunction {groupFrozen, userMemberOfGroup ->
    groupFrozen && userMemberOfGroup && groupChatChannel?.isUserOperator == false
  }))

  val showUserMutedMessage = RxObservableField<Boolean>(Observable.combineLatest(
      isUserMuted.asObservable(), isGroupFrozen.asObservable(), isUserMemberOfGroup.asObservable(), Function3
          { userMuted, groupFrozen, userMemberOfGroup ->
    (userMuted  && userMemberOfGroup) && when(groupFrozen){
      // If a muted member is in a frozen group, an operator (or no channel) gets true. A
      // non-operator gets false, so only the frozen banner shows.
      true-> when(groupChatChannel?.isUserOperator != false){
        true-> groupFrozen
        else-> !groupFrozen
      }
      else -> true
    }
  }))

  var userMuteEndDate = RxObservableField<String>("")

  val muteMessageText = RxObservableField<CharSequence>(userMuteEndDate.asObservable()
      .map<CharSequence> { endDate ->
        when{endDate.isNotEmpty() -> {
          // The text is the help string with the end date, then a space, then the know-more text.
          // The know-more substring and a callback are passed to createSpannable.
          val knowMoreSpannableString = resourceProvider.getString(R.string.know_more)
          val infoTextString: CharSequence = StringBuilder(resourceProvider.getString(R.string.user_muted_help_text, endDate))
              .append(" ").append(knowMoreSpannableString)
          resourceProvider.createSpannable(infoTextString, listOf(SpannableItem(
              infoTextString, knowMoreSpannableString, {
            handler.onKnowMoreClick()
          }, 2131886093, 2131099894, false, false)))
        }
          else -> endDate
        }
      })

  /**
   * Of these callbacks, only onKnowMoreClick is called from this class.
   */
  interface Handler{
    fun onGLMenuItemClicked()
    fun onMenuItemClicked()
    fun onMinimizeClick()
    fun onBackClicked()
    fun onGroupDetailsRequested()
    fun onKnowMoreClick()
  }

  /**
   * Each call builds a new Spannable: a plain prefix followed by bold text appended with flags 0.
   */
  fun getGroupLeaderBoardbandMessage(): Spannable{
    // The leaderboard's name in bold (the font that string 2131886093 names is the app's bold one)
    return SpannableStringBuilder(SpannableString("Check out your "))
        .append("Group's Leaderboard", StyleSpan(Typeface.BOLD), 0)
  }


}
