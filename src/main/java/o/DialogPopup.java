package o;

/** The popup whose observer o.TintListObserver and o.TintModeObserver are made with. */
public final class DialogPopup {
    private DialogPopup() {
    }

    public interface Observer {
    }
}
