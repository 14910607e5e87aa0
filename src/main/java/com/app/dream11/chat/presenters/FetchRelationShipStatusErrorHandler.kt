/*
 * Handles a failed relationship-status fetch for a one-to-one chat window: it posts the mapped
 * error, updates the ellipse and disables the bottom area.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IOneToOneChatChannel

internal class FetchRelationShipStatusErrorHandler(
  private val isRefresh: Boolean,
  private val presenter: OneToOneChatWindowPresenter,
  private val chatChannel: IOneToOneChatChannel
) : (Throwable) -> Unit {

  override fun invoke(p1: Throwable) {
    // The chat-opened event is still logged on a first load, only without a status.
    if (!isRefresh) {
      presenter.chatEventHelper.trackChatOpenedEvent(
        presenter.getSourceNameFromFlowState(),
        hasProfilePic = presenter.hasProfilePic(chatChannel.getChannelProfileUrl()),
        contestId = presenter.getContestIdFlowState()
      )
    }
    presenter.postError(presenter.socialFeature.mapError(p1))
    presenter.updateEllipseVisiblity()
    presenter.disableBottom()
  }
}
