package o

// The names the message-request components give the tree's types (in no file: written from their calls).
typealias DependencyProvider = PresenterFactory
typealias PendingRequestData = app.RequestCenterConfig
typealias PendingRequestPresenter = app.RequestCenterPresenter
typealias PendingRequestVM = app.RequestCenterPageVM
typealias RequestCenterEvent = common.ViewEvent
typealias NavigationEvent = common.ViewEvent

/** Told when a refresh that a binding asked for starts. */
fun interface IRefreshListener {
    fun onRefreshStarted()
}
