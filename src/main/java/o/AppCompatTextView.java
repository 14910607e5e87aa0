package o;

public final class AppCompatTextView implements SpinnerDialogCallbacks.Callback {
    /**
     * The constructor arguments are not stored, and accept does nothing.
     */
    public AppCompatTextView(SpinnerDialogPopup.Host host, boolean flag, int code) {
    }

    @Override // o.SpinnerDialogCallbacks.Callback
    public final void accept(Object obj) {
    }
}
