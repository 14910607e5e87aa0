package o

import fonts.EventProperty

/** The admin flag of the chat window's report event (fonts.MessageReportedEvent), written from its call. */
class IsAdminProperty(isAdmin: Boolean) : EventProperty("isAdmin", isAdmin)
