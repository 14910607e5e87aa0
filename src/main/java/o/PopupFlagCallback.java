package o;

public final class PopupFlagCallback implements AppCompatCheckBox.Callback {
    /**
     * The constructor arguments are not stored, and accept does nothing.
     */
    public PopupFlagCallback(SpinnerDialogPopup.Host host, boolean flag) {
    }

    @Override // app.AppCompatCheckBox.Callback
    public final void accept(Object obj) {
    }
}
