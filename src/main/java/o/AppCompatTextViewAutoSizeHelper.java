package o;

public final class AppCompatTextViewAutoSizeHelper implements AppCompatCheckBox.Callback {
    /**
     * The constructor arguments are not stored, and accept does nothing.
     */
    public AppCompatTextViewAutoSizeHelper(SpinnerDialogPopup.Host host, boolean flag) {
    }

    @Override // app.AppCompatCheckBox.Callback
    public final void accept(Object obj) {
    }
}
