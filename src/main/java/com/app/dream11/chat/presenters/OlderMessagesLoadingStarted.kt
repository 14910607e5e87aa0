/*
 * Runs on subscription to an older-messages load. It shows the top loader, marks pagination busy
 * and posts a view event with code 26 and no payload.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import common.ViewEvent as DataViewEvent
import io.reactivex.disposables.Disposable

class OlderMessagesLoadingStarted(
  private val chatWindowVM: BaseChatWindowVM,
  private val presenter: BaseChatWindowPresenter<*>
) : Function1<Disposable, Unit> {

  override operator fun invoke(disposable: Disposable) {
    chatWindowVM.topPaginationVM.setLoading(true)
    presenter.isPaginationMessageLoadingInProgress = true
    presenter.postDataViewEvent(
      DataViewEvent(
        26,
        null
      )
    )
  }
}
