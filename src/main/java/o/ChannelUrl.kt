package o

/** The channel URL property of an analytics event (the chat events read it under their own getter names too). */
data class ChannelUrl(val value: String) {
    fun value() = value

    fun getChannelUrl() = value

    fun getUrl() = value

    fun get() = value
}
