package o

/**
 * The app's message pool as the features hold it: features post messages that the app handles later, in order.
 * (The tree's own pool, o.AppCompatResources, and its handlers wait in pending/, so nothing reads them yet.)
 */
class MessagePool<T> {
    private val messages = ArrayList<T>()

    fun add(message: T) {
        messages.add(message)
    }

    fun post(message: T) = add(message)
}
