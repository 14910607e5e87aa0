package o;

/**
 * Card length bounds used when the server gives none for a card's network: a 3-digit CVV and the 12 to 19 digits
 * a payment card number may have.
 */
public final class CardDefaults {
    private CardDefaults() {
    }

    public static int defaultCvvLength() {
        return 3;
    }

    public static int defaultMinValidLength() {
        return 12;
    }

    public static int defaultMaxValidLength() {
        return 19;
    }
}
