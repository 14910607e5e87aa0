/*
 * Handles a failure to open a chat channel. It shows the error state, hides the progress bar and
 * hands the error to the presenter, then records analytics and logs the exception.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.model.ErrorModel
import common.ErrorLogger

class ChannelLoadFailed(
  private val presenter: BaseChatWindowPresenter<*>,
  private val pageVM: BaseChatWindowVM
) : Function1<Throwable, Unit> {

  override fun invoke(throwable: Throwable) {
    pageVM.shouldShowErrorState.set(true)
    presenter.showHideProgressBar(false)
    presenter.onChannelError(throwable)

    // Track open failed
    presenter.chatEventHelper.trackChatOpenFailedEvent(
      presenter.getSourceFromFlowState()
    )

    // Only ErrorModel failures get the group-open-failed event; its chat URL is null unless the
    // flow state is a BaseChatFlowState.
    if (throwable is ErrorModel) {
      presenter.chatEventHelper.sendGroupOpenFailedEvent(
        throwable,
        (presenter.flowState as? BaseChatFlowState)?.chatUrl
      )
    }
    ErrorLogger.logException(
      throwable
    )
  }

}
