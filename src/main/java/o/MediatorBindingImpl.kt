package o

import com.dream.sports.events.IEventCallback

/** Hands the app's events and global properties to the events mediator. */
class MediatorBindingImpl(private val mediator: EventsMediator) : MediatorBinding {
    override fun sendEvent(event: Event) = mediator.addWithEventId(event)

    override fun sendEvent(event: Event, callback: IEventCallback) = mediator.addWithCallback(event, callback)

    override fun addProperties(props: HashMap<String, Any>) = mediator.updateGlobalProps(props)
}
