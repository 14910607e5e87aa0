/*
 * Error handler for loading newer messages: it clears the bottom loader and the busy flag so
 * pagination can run again, then lets the presenter report the failure.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM

class NewerMessagesLoadFailed(
  private val chatWindowVM: BaseChatWindowVM,
  private val presenter: BaseChatWindowPresenter<*>
) : Function1<Throwable, Unit> {

  override operator fun invoke(throwable: Throwable) {
    chatWindowVM.bottomPaginationVM.setLoading(false)
    presenter.isPaginationMessageLoadingInProgress = false
    presenter.onMessageLoadFailure(throwable)
  }
}
