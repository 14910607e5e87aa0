package o

/** The one-to-one chat window's head-to-head banner tap (OneToOneChatWindowPresenter): the chat, the other user and both scores. */
data class ChatH2hBannerClick(
    val channelUrl: ChannelUrl,
    val otherUserId: CLPlayerUserId,
    val opponentScore: CLObjectId,
    val selfScore: SelfScore
) : AnalyticsEvent {
    override fun toMap(): Map<String, Any> = mapOf(
        "eventName" to "ChatH2hBannerClick",
        "channelUrl" to channelUrl.value,
        "otherUserId" to otherUserId.value,
        "opponentScore" to opponentScore.value,
        "selfScore" to selfScore.value
    )
}

/** The other user's id property of an analytics event. */
data class CLPlayerUserId(val value: Long)

/** The other user's score property of an analytics event. */
data class CLObjectId(val value: Int)

/** The signed-in user's score property of an analytics event. */
data class SelfScore(val value: Int)
