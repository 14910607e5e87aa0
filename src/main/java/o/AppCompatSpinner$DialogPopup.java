package o;

/** A spinner's dialog popup; its listener type is what o/ValueObserver and fonts/DialogPopupHandler are built with. */
public class AppCompatSpinner$DialogPopup {

    /** Listener of the popup. */
    public interface values {
    }
}
