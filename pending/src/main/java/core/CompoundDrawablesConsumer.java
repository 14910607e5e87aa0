/*
 * Listener event type built from event info and the PlaybackException being reported, for
 * ListenerGroup.
 */
package core;

import com.fentavio.storyly.exoplayer2.common.PlaybackException;

public final class CompoundDrawablesConsumer implements ListenerGroup.Event {

    public CompoundDrawablesConsumer(PlaybackEventListener.EventInfo eventInfo, PlaybackException playbackException) {
    }

    @Override
    public final void accept(Object obj) {
    }
}
