package o;

public final class PopupErrorCallback implements AppCompatCheckBox.Callback {
    /**
     * The constructor arguments are not stored, and accept does nothing.
     */
    public PopupErrorCallback(SpinnerDialogPopup.Host host, Exception error) {
    }

    @Override // app.AppCompatCheckBox.Callback
    public final void accept(Object obj) {
    }
}
