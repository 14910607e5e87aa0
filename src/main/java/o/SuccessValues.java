package o;

/**
 * Makes o.Success's shared default (written from its one caller, SuccessValues.createDefault()).
 */
public final class SuccessValues {
    private SuccessValues() {
    }

    public static SuccessValue createDefault() {
        return new SuccessValue();
    }
}
