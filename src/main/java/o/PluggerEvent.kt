package o

/**
 * One row of the pluggerEvents table: the serialised event, when it was recorded, its type, its id
 * (the primary key) and its send status.
 */
data class PluggerEvent(
    val payload: String,
    val timeStamp: Long,
    val eventType: String,
    val id: String,
    val status: Int
)
