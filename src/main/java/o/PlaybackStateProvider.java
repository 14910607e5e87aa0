/*
 * Returns whatever the injected factory's create produces on each get call.
 */
package o;

public final class PlaybackStateProvider implements StateValueSource {
    private final StateValue.Factory factory;

    public PlaybackStateProvider(StateValue.Factory factory) {
        this.factory = factory;
    }

    @Override
    public StateValue get() {
        return this.factory.create();
    }
}
