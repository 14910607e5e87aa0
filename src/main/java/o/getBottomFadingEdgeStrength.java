package o;

/**
 * Singleton whose toString() returns "kotlin.Unit".
 */
public final class getBottomFadingEdgeStrength {
    public static final getBottomFadingEdgeStrength INSTANCE = new getBottomFadingEdgeStrength();

    private getBottomFadingEdgeStrength() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
