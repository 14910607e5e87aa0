/*
 * Callback that ignores its host, flag and code; accept does nothing.
 */
package o;

public final class PopupFlagCodeCallback implements SpinnerDialogCallbacks.Callback {
    public PopupFlagCodeCallback(SpinnerDialogPopup.Host host, boolean flag, int code) {
    }

    @Override // o.SpinnerDialogCallbacks.Callback
    public final void accept(Object obj) {
    }
}
