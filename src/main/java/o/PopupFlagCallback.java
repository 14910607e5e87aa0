/*
 * Callback that ignores the host and flag it is given; accept does nothing.
 */
package o;

public final class PopupFlagCallback implements SpinnerDialogCallbacks.Callback {
    public PopupFlagCallback(SpinnerDialogPopup.Host host, boolean flag) {
    }

    @Override // o.SpinnerDialogCallbacks.Callback
    public final void accept(Object obj) {
    }
}
