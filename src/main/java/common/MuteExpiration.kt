package common

import o.DateFormatter

/** When a chat mute ends (this, in milliseconds), as the muted member's notice shows it: local date and time. */
fun Long.getMuteExpirationDate(): String = DateFormatter.formatLocal("d MMM yyyy, hh:mm a", this)
