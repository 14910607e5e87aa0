/*
 * Error handler for the parent-page load. It only stops the top loader and clears the busy flag,
 * and reports nothing.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM

class ParentPageLoadFailed(
  private val chatWindowVM: BaseChatWindowVM,
  private val presenter: BaseChatWindowPresenter<*>
) : Function1<Throwable, Unit> {

  override operator fun invoke(throwable: Throwable) {
    chatWindowVM.topPaginationVM.setLoading(false)
    presenter.isPaginationMessageLoadingInProgress = false
  }
}
