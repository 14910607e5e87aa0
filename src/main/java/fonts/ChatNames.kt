package fonts

// The analytics event type that the chat feature's callers name fonts.ChatEvent / fonts.Trackable.
typealias ChatEvent = o.AnalyticsEvent
typealias Trackable = o.AnalyticsEvent
