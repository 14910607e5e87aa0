package o;

public final class NoOpCallback
implements Callbacks.ValueListener {
    /**
     * Both arguments are ignored, and onValue discards every value it receives.
     */
    public NoOpCallback(PopupSource.Params params, WidthOptions widthOptions) {
    }

    @Override
    public final void onValue(Object object) {
    }
}
