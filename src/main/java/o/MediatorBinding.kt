package o

import com.dream.sports.events.IEventCallback

/** The events plugin's sender as the app uses it: events, events whose routing is reported back, and global properties. */
interface MediatorBinding {
    fun sendEvent(event: Event)

    fun sendEvent(event: Event, callback: IEventCallback)

    fun addProperties(props: HashMap<String, Any>)
}
