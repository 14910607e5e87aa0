/*
 * Listener event type built from event info and a single int value.
 */
package core;

public final class CompoundTintsConsumer implements ListenerGroup.Event {

    public CompoundTintsConsumer(PlaybackEventListener.EventInfo eventInfo, int value) {
    }

    @Override
    public final void accept(Object obj) {
    }
}
