package o

/** The device setting key under which the chat value is kept. */
object ChatKeyStore {
    fun getValue(): String = "chat_key"
}
