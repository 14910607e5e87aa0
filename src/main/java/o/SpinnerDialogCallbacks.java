package o;

/** Holds the callback type of the spinner dialog's lambdas (o.PopupResultCallback and its kin). */
public final class SpinnerDialogCallbacks {
    private SpinnerDialogCallbacks() {
    }

    /** Takes one value. */
    public interface Callback {
        void accept(Object value);
    }

    /** Takes one value (o/ValueObserver, fonts/DialogPopupHandler). */
    public interface ValueCallback {
        void onValue(Object value);
    }
}
