package o;

/**
 * The constructor arguments are not stored, and accept does nothing.
 */
public final class PopupResultCallback implements AppCompatCheckBox.Callback {
    public PopupResultCallback(SpinnerDialogPopup.Host host, PopupResult result) {
    }

    @Override // app.AppCompatCheckBox.Callback
    public final void accept(Object obj) {
    }
}
