package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IMessageHandler

/**
 * A callback which first marks messages as read. It converts the list of messages which
 * are fetched as a result of a query to [ChatMessageVM]s and adds them at the bottom of the chat.
 */
internal class MessagesFetchedCallback(
  private val presenter: BaseChatWindowPresenter<*>
) : (List<IMessage>) -> Unit {
  /**
   * Messages are marked as read before conversion on every call, even when the fetched list is
   * empty.
   */
  override fun invoke(list: List<IMessage>) {
    presenter.markMessagesAsRead()
    val chatMessageVM = presenter.chatWindowMessagingHelper.convertToMessageVM(
        list, presenter as IMessageHandler, presenter.resourceProvider,
        presenter.user?.userId ?: ""
    )
    presenter.addListOfMessages(chatMessageVM, ListDirection.BOTTOM, presenter.chatWindowVM, false)
  }
}
