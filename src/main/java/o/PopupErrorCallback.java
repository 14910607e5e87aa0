/*
 * Callback that ignores the host and error it is given; accept does nothing.
 */
package o;

public final class PopupErrorCallback implements SpinnerDialogCallbacks.Callback {
    public PopupErrorCallback(SpinnerDialogPopup.Host host, Exception error) {
    }

    @Override // o.SpinnerDialogCallbacks.Callback
    public final void accept(Object obj) {
    }
}
