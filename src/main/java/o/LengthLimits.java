package o;

/**
 * The length that o.LengthTextWatcher takes as both its least and its greatest card-field length: a card's CVV
 * length when the server gives none (o.CardDefaults), the one card field whose two bounds start equal.
 */
public final class LengthLimits {
    public static final LengthLimits INSTANCE = new LengthLimits();

    private LengthLimits() {
    }

    public static int getDefaultLength() {
        return CardDefaults.defaultCvvLength();
    }
}
