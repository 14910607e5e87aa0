/*
 * Listener event type built from event info together with load event details and media load
 * details.
 */
package core;

public final class CompoundDrawablesWithIntrinsicBoundsConsumer implements ListenerGroup.Event {

    public CompoundDrawablesWithIntrinsicBoundsConsumer(PlaybackEventListener.EventInfo eventInfo, LoadEventDetails loadEventDetails, MediaLoadDetails mediaLoadDetails) {
    }

    @Override
    public final void accept(Object obj) {
    }
}
