package o;

/** Holds the popup config type that o/PopupCallbacks describes. */
public final class PopupSettings {
    private PopupSettings() {
    }

    /** A popup's configuration. */
    public interface Config {
    }
}
