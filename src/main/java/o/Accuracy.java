package o;

/** The value that o.AccuracyProvider makes; its users only create it. */
public class Accuracy {
    public Accuracy() {
    }
}
