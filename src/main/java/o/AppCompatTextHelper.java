package o;

/**
 * The constructor arguments are not stored, and accept does nothing.
 */
public final class AppCompatTextHelper implements SpinnerDialogCallbacks.Callback {
    public AppCompatTextHelper(SpinnerDialogPopup.Host host, PopupResult result) {
    }

    @Override // o.SpinnerDialogCallbacks.Callback
    public final void accept(Object obj) {
    }
}
