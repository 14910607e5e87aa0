package o;

/** Holds the settings type that o.RateControl.configure takes. */
public final class RateConfig {
    private RateConfig() {
    }

    /** Settings handed to a rate helper; their users only pass them along. */
    public static class Settings {
    }
}
