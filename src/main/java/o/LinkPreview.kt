package o

/** What a fetched web page shows of itself: the preview under a chat message that holds a link. */
data class LinkPreview(
    val url: String,
    val host: String?,
    val title: String?,
    val description: String?,
    val imageUrl: String?
)
