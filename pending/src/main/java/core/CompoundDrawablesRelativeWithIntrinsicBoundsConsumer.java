/*
 * Listener event type built from event info and an exception, for use with ListenerGroup.
 */
package core;

public final class CompoundDrawablesRelativeWithIntrinsicBoundsConsumer implements ListenerGroup.Event {

    public CompoundDrawablesRelativeWithIntrinsicBoundsConsumer(PlaybackEventListener.EventInfo eventInfo, Exception exc) {
    }

    @Override
    public final void accept(Object obj) {
    }
}
