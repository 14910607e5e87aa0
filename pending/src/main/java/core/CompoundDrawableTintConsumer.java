/*
 * A ListenerGroup.Event that captures event info, a count and two long values. When it is applied
 * to a listener, it forwards the event info, count and elapsed time to PlaybackEventCallbacks.
 */
package core;

public final class CompoundDrawableTintConsumer implements ListenerGroup.Event {
    public final PlaybackEventListener.EventInfo eventInfo;
    public final int count;
    public final long elapsed;
    public final long extra;

    public CompoundDrawableTintConsumer(PlaybackEventListener.EventInfo eventInfo, int count, long elapsed, long extra) {
        this.eventInfo = eventInfo;
        this.count = count;
        this.elapsed = elapsed;
        this.extra = extra;
    }

    @Override
    public final void accept(Object obj) {
        // The listener arrives as Object and is cast to PlaybackEventListener, so a listener of
        // any other type throws ClassCastException.
        PlaybackEventCallbacks.access$7200(this.eventInfo, this.count, this.elapsed, (PlaybackEventListener) obj);
    }
}
