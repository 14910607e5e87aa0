package o;

public final class AppCompatTextViewAutoSizeHelper implements SpinnerDialogCallbacks.Callback {
    /**
     * The constructor arguments are not stored, and accept does nothing.
     */
    public AppCompatTextViewAutoSizeHelper(SpinnerDialogPopup.Host host, boolean flag) {
    }

    @Override // o.SpinnerDialogCallbacks.Callback
    public final void accept(Object obj) {
    }
}
