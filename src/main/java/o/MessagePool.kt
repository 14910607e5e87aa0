package o

/**
 * The app's message pool as the features hold it: a feature posts a message, the pool hands it to
 * whoever listens for it.
 */
fun interface MessagePool<T> {
    fun post(message: T)
}
