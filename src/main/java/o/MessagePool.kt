package o

import com.app.dream11.dream11.messagepool.NotifyType

/**
 * The app's message pool as the features hold it (its one implementation is o.AppMessagePool): a message posted
 * reaches every listener subscribed to its kind.
 */
interface MessagePool<T> {
    fun post(message: T)

    fun subscribe(notifyType: NotifyType, listener: Listener)

    interface Listener {
        fun onMessage(message: Any)
    }
}
