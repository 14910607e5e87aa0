/*
 * Handles the page of messages loaded around a parent message. If a message with the wanted
 * timestamp is in the page, the list is rebuilt from that page and the parent is highlighted and
 * scrolled to. Otherwise an error string is posted.
 */
package com.app.dream11.chat.presenters

import com.app.dream11Pro.R
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

class ParentMessageHighlighter(
  private val messageTimestamp: Long,
  private val chatWindowVM: BaseChatWindowVM,
  private val presenter: BaseChatWindowPresenter<*>
) : Function1<List<ChatMessageVM>, Unit> {

  override operator fun invoke(it: List<ChatMessageVM>) {
    val parentMessage: ChatMessageVM? =
      it.firstOrNull { it.iMessage.messageTimestamp == messageTimestamp }
    if (parentMessage != null) {
      // The window keeps only this page, so the old list and the message map are cleared, and the
      // newest page is no longer taken as being in memory.
      chatWindowVM.clearMessages()
      presenter.messageMap.clear()
      presenter.isLastPageInMemory = false
      presenter.addListOfMessages(it, ListDirection.TOP, chatWindowVM, false)
      val channel = presenter.chatChannel
      // Top pagination stays on only for a full page, for example 20 of 20. It is off when there
      // is no channel.
      presenter.isTopPaginationEnable =
        channel != null && it.size == channel.prevNextMessagseResultSize
      val messageIndexPair =
        presenter.chatWindowMessagingHelper.getMessageIndex(
          chatWindowVM.messages,
          messageTimestamp
        )
      // A first value of -1 means the timestamp is not in the rebuilt list, and then no highlight
      // or scroll happens.
      if (messageIndexPair.first != -1) {
        messageIndexPair.second?.isMessageHighLightNeeded = true
        presenter.updateScrollBottomButtonVisibility(true)
        presenter.scrollToPosition(
          position = messageIndexPair.first
        )
      }
    }
    if (parentMessage == null) {
      presenter.postError(presenter.resourceProvider.getString(R.string.chat_message_not_found))
    }
  }
}
