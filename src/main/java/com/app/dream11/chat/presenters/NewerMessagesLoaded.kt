package com.app.dream11.chat.presenters

import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

class NewerMessagesLoaded(
  private val chatWindowVM: BaseChatWindowVM,
  private val presenter: BaseChatWindowPresenter<*>
) : Function1<List<ChatMessageVM>, Unit> {

  override operator fun invoke(messages: List<ChatMessageVM>) {
    chatWindowVM.bottomPaginationVM.setLoading(false)
    presenter.isPaginationMessageLoadingInProgress = false
    // An empty page means nothing newer exists; evaluated before the add, so it reflects the
    // previous list.
    presenter.isLastPageInMemory = messages.isEmpty() || presenter.isListContainsLastMessage()
    presenter.addListOfMessages(messageList = messages, listDirection = ListDirection.BOTTOM,
      chatWindowVM = chatWindowVM,
      refresh = false)

    // Rechecked after adding; once the newest message is in the list no newer page remains, and
    // messages are marked read.
    if (presenter.isListContainsLastMessage()) {
      presenter.isLastPageInMemory = true
      presenter.markMessagesAsRead()
    }
  }
}
