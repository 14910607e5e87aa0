package o;

public final class AppCompatTextView implements AppCompatCheckBox.Callback {
    /**
     * The constructor arguments are not stored, and accept does nothing.
     */
    public AppCompatTextView(SpinnerDialogPopup.Host host, boolean flag, int code) {
    }

    @Override // app.AppCompatCheckBox.Callback
    public final void accept(Object obj) {
    }
}
