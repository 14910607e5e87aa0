/*
 * Presents a Sendbird GroupChannel as a one-to-one chat centred on an opponent user. The opponent
 * is resolved at construction and again after each refresh, and the name, picture and
 * opponent-state checks read that cached value, while the current user's own state comes straight
 * from the channel.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.isOnOnOneGhostChannel
import com.app.dream11.chat.isOneOnOneChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.MemberState
import io.reactivex.Observable

class Dream11OneToOneChatChannel(
  groupChatChannel: GroupChannel,
  dataExtractor: ISendbirdDataExtractor
) :
    BaseChatChannel(groupChatChannel, dataExtractor), IOneToOneChatChannel {

  /**
   * Null with fewer than two members; names and pictures then fall back to empty strings and the
   * opponent-state checks return false.
   */
  private var opponentUser: IGroupUser? = null

  init {
    // Runs after the base constructor has stored groupChannel and dataExtractor, so getOpponent is
    // ready once construction ends.
    initializeOpponent()
  }

  override fun getOpponent(): IGroupUser? = opponentUser

  override fun amInInvitedState(): Boolean {
    return groupChannel.myMemberState == MemberState.INVITED
  }

  override fun amInJoinedState(): Boolean {
    return groupChannel.myMemberState == MemberState.JOINED
  }

  override fun isOpponentInInvitedState(): Boolean {
    return opponentUser?.isMemberInvited ?: false
  }

  override fun isOpponentInJoinedState(): Boolean {
    return opponentUser?.hasMemberJoined ?: false
  }

  override fun isDM(): Boolean {
    return groupChannel.isOneOnOneChat()
  }

  // The opponent is whichever of the first two members is not the current user.
  private fun initializeOpponent() {
    val opponent = when {
      // Guards members[1]; member 1 is taken without its own isCurrentUser check.
      groupChannel.members.size >= 2 -> {
        val user = dataExtractor.getGroupUser(groupChannel.members[0])
        when {
          !user.isCurrentUser -> user
          else -> dataExtractor.getGroupUser(groupChannel.members[1])
        }
      }
      else -> null
    }
    opponentUser = opponent
  }

  override fun getChannelName(): String {
    return getOpponent()?.teamName.orEmpty()
  }

  override fun getChannelProfileUrl(): String {
    return getOpponent()?.profilePicUrl.orEmpty()
  }

  override fun isGhostChannel(): Boolean {
    return groupChannel.isOnOnOneGhostChannel()
  }

  override fun isUserOperator(): Boolean {
    // A direct chat never reports operator status, whatever the channel's role.
    return false
  }

  override fun refresh(): Observable<Boolean> {
    return refreshChannel().map {
      // Runs after refreshChannel emits, rebuilding the opponent from the refreshed members before
      // the Boolean passes through unchanged.
      reinitializeData()
      it
    }
  }

  private fun reinitializeData() {
    initializeOpponent()
  }
}
