/*
 * Shows who is typing, but only for events whose channel URL matches this channel, so events from
 * other channels are dropped.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser

class TypingEventListener(
  private val channel: IChatChannel,
  private val presenter: BaseChatWindowPresenter<*>
) : Function1<GroupTypingEvent, Unit> {

  override fun invoke(typingEvent: GroupTypingEvent) {
    if (typingEvent.channelUrl == channel.channelUrl) {
      presenter.updateTypingStatus(
        presenter.chatWindowVM,
        getStringListOfTypingUsers(typingEvent.listOfTypingMembers)
      )
    }
  }

  /**
   * Maps each typing user to its team name, keeping order and duplicates.
   */
  private fun getStringListOfTypingUsers(usersList: List<IChatUser>): List<String> {
    return usersList.map {
      it.teamName
    }
  }
}
