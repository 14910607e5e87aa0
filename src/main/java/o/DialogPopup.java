package o;

/** The popup whose observer o.NoOpDividerObserver and o.NoOpErrorObserver are made with. */
public final class DialogPopup {
    private DialogPopup() {
    }

    public interface Observer {
    }
}
