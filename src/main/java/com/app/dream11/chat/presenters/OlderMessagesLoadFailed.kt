/*
 * Error handler for loading older messages: it clears the top loader and the busy flag, then
 * passes the error to the presenter to report.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM

class OlderMessagesLoadFailed(
  private val chatWindowVM: BaseChatWindowVM,
  private val presenter: BaseChatWindowPresenter<*>
) : Function1<Throwable, Unit> {

  override operator fun invoke(throwable: Throwable) {
    chatWindowVM.topPaginationVM.setLoading(false)
    presenter.isPaginationMessageLoadingInProgress = false
    presenter.onMessageLoadFailure(throwable)
  }
}
