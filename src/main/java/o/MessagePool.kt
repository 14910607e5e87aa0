package o

/** The app's message pool: features post messages that the app handles later, in order. */
class MessagePool<T> {
    private val messages = ArrayList<T>()

    fun add(message: T) {
        messages.add(message)
    }
}
