package o;

/** Size arithmetic for the layout helpers (GreatestWidthConstraintHelper). */
public final class ViewMath {
    private ViewMath() {
    }

    /** The width, no wider than max. */
    public static int limitWidth(int width, int max) {
        return Math.min(width, max);
    }
}
