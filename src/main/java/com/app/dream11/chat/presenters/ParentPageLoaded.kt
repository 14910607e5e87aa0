/*
 * Success handler for a parent-page load. It only resets the top loader and the busy flag, and
 * leaves the loaded messages unused.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

class ParentPageLoaded(
  private val chatWindowVM: BaseChatWindowVM,
  private val presenter: BaseChatWindowPresenter<*>
) : Function1<List<ChatMessageVM>, Unit> {

  override operator fun invoke(messages: List<ChatMessageVM>) {
    chatWindowVM.topPaginationVM.setLoading(false)
    presenter.isPaginationMessageLoadingInProgress = false
  }
}
