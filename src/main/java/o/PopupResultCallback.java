/*
 * Callback that ignores the host and result it is given; accept does nothing.
 */
package o;

public final class PopupResultCallback implements SpinnerDialogCallbacks.Callback {
    public PopupResultCallback(SpinnerDialogPopup.Host host, PopupResult result) {
    }

    @Override // o.SpinnerDialogCallbacks.Callback
    public final void accept(Object obj) {
    }
}
