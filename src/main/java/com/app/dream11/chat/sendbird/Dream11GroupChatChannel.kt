/*
 * Presents a Sendbird GroupChannel as a group chat, choosing its display name and picture by chat
 * kind. Both are derived lazily from the channel and the data extractor's member lookups, then
 * served through the getters, while refresh delegates to the base class's refreshChannel.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.isGroupChat
import com.app.dream11.chat.isOneOnOneChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import io.reactivex.Observable

class Dream11GroupChatChannel(
  groupChannel: GroupChannel,
  dataExtractor: ISendbirdDataExtractor
) : BaseChatChannel(groupChannel, dataExtractor), IGroupChatChannel {
  // Group chats use the channel cover; direct chats use the other member's picture.
  private val profilePicToShow by lazy {
    // Evaluated once on first read and kept afterwards; refresh below does not reset it.
    when {
      groupChannel.isGroupChat() -> groupChannel.coverUrl
      // The size check keeps members[1] in range; a one-on-one channel with fewer than two members
      // falls through to an empty string.
      groupChannel.isOneOnOneChat() && groupChannel.members.size >= 2 -> {
        val user =
          dataExtractor.getGroupUser(groupChannel.members[0])
        // Only the first two members are examined; member 1 is used without checking
        // isCurrentUser.
        if (!user.isCurrentUser) {
          user.profilePicUrl.orEmpty()
        } else {
          dataExtractor.getGroupUser(groupChannel.members[1]).profilePicUrl.orEmpty()
        }
      }
      else -> ""
    }
  }

  // Group chats use the channel name; direct chats use the other member's team name.
  private val groupName by lazy {
    when {
      groupChannel.isGroupChat() -> groupChannel.name
      groupChannel.isOneOnOneChat() && groupChannel.members.size >= 2 -> {
        val user =
          dataExtractor.getGroupUser(groupChannel.members[0])
        if (!user.isCurrentUser) {
          user.teamName
        } else {
          dataExtractor.getGroupUser(groupChannel.members[1]).teamName
        }
      }
      else -> ""
    }
  }

  /**
   * May return null if the group channel's name is null.
   */
  override fun getChannelName(): String? {
    return groupName
  }

  override fun isUserOperator(): Boolean {
    // True only when the current user's role is exactly Role.OPERATOR.
    return groupChannel.myRole == Role.OPERATOR
  }

  override fun getChannelProfileUrl(): String? {
    return profilePicToShow
  }

  /**
   * Unlike the one-to-one channel, nothing cached here is recomputed after the refresh.
   */
  override fun refresh(): Observable<Boolean> {
    return refreshChannel()
  }
}
