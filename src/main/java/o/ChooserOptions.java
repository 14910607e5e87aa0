package o;

/** Holds the option type of a chooser. */
public final class ChooserOptions {
    private ChooserOptions() {
    }

    /** One option a chooser offers. */
    public interface Option {
    }
}
