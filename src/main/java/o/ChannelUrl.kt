package o

/** The channel URL property of an analytics event. */
data class ChannelUrl(val value: String)
