package common

typealias MessageMetaData = o.LinkPreview
typealias NavigationVM = o.LinkPreview
typealias ReactionIcon = o.ReactionItem
typealias BuildFlags = fonts.BuildFlags
typealias BuildConfigs = fonts.BuildFlags
typealias ScreenPresenter<T> = fonts.BasePresenter<T>
typealias PresenterFactory = o.PresenterFactory
typealias PerformanceCommonParams = o.PerformanceParams

/** A chat time as the chat lists show it: the time today, "Yesterday", else the date. */
fun Long.toTimeStringWithShortDay(): String = o.DateFormatter.formatRelativeDate(this)
typealias ChatReaction = o.ReactionItem
