package app

/** This package's names for the social feature, a follow button's data and callback, and a presenter's event to its view. */
typealias SocialFeature = o.SocialManager
typealias ProfileData = o.FollowUnFollowInputData
typealias ConnectionCallback = o.FollowUnFollowCallback
typealias ServiceError = shared.ErrorFeatureResponse
typealias SocialConnectionFlags = o.SocialResult
typealias ViewEvent = common.ViewEvent
typealias NavigationEvent = common.ViewEvent
typealias RequestItemEvent = common.ViewEvent
typealias ResourceProvider = common.ResourceProvider
