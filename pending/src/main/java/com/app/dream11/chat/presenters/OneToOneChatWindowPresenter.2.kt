// Lines of OneToOneChatWindowPresenter that wait (README, "What still waits"): in openBottomRequestForm, before the
// request form opens, the promise that React's form settles once the message request is sent (it refreshes the window).
// ReactEventSender and BridgeEvent are in no file; the promise registry they stand for (o.PromiseRegistry, keyed by a
// RequestName in no file) waits, and nothing settles its promises yet. The window's other refresh, on the profile
// feature's ONE_ON_ONE_REQUEST_MESSAGE_SENT update, is posted by nothing in the build yet either.

    ReactEventSender.sendEvent(
      BridgeEvent("MessageSentSuccessfully"),
      PromiseImpl(Callback {
        refreshUi()
      }, Callback {
      })
    )
