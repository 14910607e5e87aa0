/*
 * Runs on subscription to a newer-messages load. It shows the bottom loader and marks pagination
 * busy until NewerMessagesLoaded or NewerMessagesLoadFailed clears it.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import io.reactivex.disposables.Disposable

class NewerMessagesLoadingStarted(
  private val chatWindowVM: BaseChatWindowVM,
  private val presenter: BaseChatWindowPresenter<*>
) : Function1<Disposable, Unit> {

  override operator fun invoke(disposable: Disposable) {
    chatWindowVM.bottomPaginationVM.setLoading(true)
    presenter.isPaginationMessageLoadingInProgress = true
  }
}
