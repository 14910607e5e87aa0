package o;

/**
 * Keeps no reference to source, and every value passed to onValue is ignored.
 */
public final class ValueObserver implements SpinnerDialogCallbacks.ValueCallback {


    public ValueObserver(AppCompatSpinner$DialogPopup.values source) {
    }


    @Override
    public final void onValue(Object obj) {

    }

}
