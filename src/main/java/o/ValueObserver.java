package o;

/**
 * Keeps no reference to source, and every value passed to valueOf is ignored.
 */
public final class ValueObserver implements AppCompatCheckBox.values {


    public ValueObserver(AppCompatSpinner$DialogPopup.values source) {
    }


    @Override
    public final void valueOf(Object obj) {

    }

}
