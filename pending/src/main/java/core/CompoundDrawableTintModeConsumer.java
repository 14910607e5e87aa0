/*
 * Listener event type built from event info and an event payload, for ListenerGroup.
 */
package core;

public final class CompoundDrawableTintModeConsumer implements ListenerGroup.Event {

    public CompoundDrawableTintModeConsumer(PlaybackEventListener.EventInfo eventInfo, EventPayload payload) {
    }

    @Override
    public final void accept(Object obj) {
    }
}
