package o;

/**
 * The constructor arguments are not stored, and accept does nothing.
 */
public final class AppCompatTextHelper implements AppCompatCheckBox.Callback {
    public AppCompatTextHelper(SpinnerDialogPopup.Host host, PopupResult result) {
    }

    @Override // app.AppCompatCheckBox.Callback
    public final void accept(Object obj) {
    }
}
