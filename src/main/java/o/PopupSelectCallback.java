/*
 * Callback that stores a host, a position and two options; on accept it passes the stored position
 * and the popup it receives to SpinnerDialogActions.select.
 */
package o;

public final class PopupSelectCallback implements SpinnerDialogCallbacks.Callback {
    public final SpinnerDialogPopup.Host host;
    public final int position;
    public final ChooserOptions.Option firstOption;
    public final ChooserOptions.Option secondOption;

    public PopupSelectCallback(SpinnerDialogPopup.Host host, int position, ChooserOptions.Option firstOption, ChooserOptions.Option secondOption) {
        this.host = host;
        this.position = position;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override // o.SpinnerDialogCallbacks.Callback
    public final void accept(Object obj) {
        // An argument that is not a SpinnerDialogPopup makes the cast throw ClassCastException,
        // while null passes the cast unchanged.
        SpinnerDialogActions.select(this.position, (SpinnerDialogPopup) obj);
    }
}
