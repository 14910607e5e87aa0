/*
 * Pins StateHolder to TextWatcherState and passes false to its constructor.
 */
package fonts;

public final class DefaultStateHolder extends StateHolder<TextWatcherState> {
    public DefaultStateHolder() {
        super(false);
    }
}
