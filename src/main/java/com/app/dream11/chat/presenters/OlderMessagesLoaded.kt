/*
 * Handles a page of older messages. It stops the top loader, clears the busy flag and adds the
 * messages at the top of the list.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

class OlderMessagesLoaded(
  private val chatWindowVM: BaseChatWindowVM,
  private val presenter: BaseChatWindowPresenter<*>,
  private val chatChannel: IChatChannel
) : Function1<List<ChatMessageVM>, Unit> {

  override operator fun invoke(messages: List<ChatMessageVM>) {
    chatWindowVM.topPaginationVM.setLoading(false)
    presenter.isPaginationMessageLoadingInProgress = false

    presenter.addListOfMessages(messages, ListDirection.TOP, chatWindowVM,
      false)
    // A full page (for example 30 messages with a page size of 30) means more may exist, while a
    // short or empty page turns top pagination off.
    presenter.isTopPaginationEnable =
      messages.size == chatChannel.messageResultPageSize

  }
}
