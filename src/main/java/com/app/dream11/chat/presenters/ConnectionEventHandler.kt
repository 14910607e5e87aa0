package com.app.dream11.chat.presenters

import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.viewmodels.BaseChatWindowVM

/**
 * A handler for the connection events regarding the sendbird connection. A successful connection
 * or reconnection sets the [BaseChatWindowVM.isConnectedWithSendbird] flag true. A successful
 * reconnection fetches the messages after the last one when the last page is in memory, and then
 * checks for message changes.
 */
internal class ConnectionEventHandler(
  private val pageVM: BaseChatWindowVM,
  private val presenter: BaseChatWindowPresenter<*>
) : (ConnectionEvent?) -> Unit {
  override fun invoke(event: ConnectionEvent?) {
    // Any other event, including null, sets the flag false.
    pageVM.isConnectedWithSendbird.set(
        event == ConnectionEvent.CONNECTION_SUCCESS || event == ConnectionEvent.RECONNECTION_SUCCESS
    )
    if (event == ConnectionEvent.RECONNECTION_SUCCESS) {
      // Fetching after the last timestamp only extends the newest page. With no last message,
      // nothing is fetched.
      if (presenter.isLastPageInMemory) {
        pageVM.getLastMessage()?.let { last ->
          presenter.chatChannel?.fetchNextMessages(
              last.iMessage.messageTimestamp,
              presenter.socialFeature.isMessageToBeDisplayedAsNormalChat()
          )?.subscribe(MessagesFetchedCallback(presenter)::invoke)
        }
      }
      // Runs on every reconnection, whether or not a fetch started, without waiting for its
      // result.
      presenter.checkForMessageChanges()
    }
  }
}
