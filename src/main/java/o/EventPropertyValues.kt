package o

// Property values of o's events that no other file holds, written from the events' calls (getValue()).

/** o.UpdateButtonTapped's "updateType". */
data class UpdateType(val value: String)

/** o.ChatClosedEvent's "status". */
data class Status(val value: String)

/** o.MessageReplyInitiated's "parentMessageType". */
data class ParentMessageType(val value: String)

/** The "utm_redirection" of o.FeedBannerClickedEvent and o.AppOpenAttribution. */
data class UtmRedirection(val value: String)

/** o.AppOpenAttribution's "utm_expid". */
data class ExpId(val value: String)

/** o.AppOpenAttribution's "visit_utm_source". */
data class VisitUtmSource(val value: String)

/** o.AppOpenAttribution's "visit_utm_term". */
data class Term(val value: String)
