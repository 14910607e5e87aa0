/*
 * Listener event type built from event info and a list, for use with ListenerGroup.
 */
package core;

import java.util.List;

public final class CompoundDrawablesRelativeConsumer implements ListenerGroup.Event {

    public CompoundDrawablesRelativeConsumer(PlaybackEventListener.EventInfo eventInfo, List list) {
    }

    @Override
    public final void accept(Object obj) {
    }
}
