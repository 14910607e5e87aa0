/*
 * A ValueListener that ignores its constructor arguments and every value it receives.
 */
package o;

public final class NoOpValueListener
implements Callbacks.ValueListener {
    public NoOpValueListener(PopupSource.Params params, WidthOptions widthOptions) {
    }

    @Override
    public final void onValue(Object object) {
    }
}
