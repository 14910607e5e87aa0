package shared

/** This package's names for the social feature, the screen presenter base and a presenter's event to its view. */
typealias SocialFeature = o.SocialManager
typealias BasePresenter<T> = fonts.BasePresenter<T>
typealias Result = common.ViewEvent
