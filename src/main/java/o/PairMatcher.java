package o;

/**
 * Tests a pair of objects.
 */
public interface PairMatcher {

    /**
     * Returns the result of testing {@code a} against {@code b}.
     */
    boolean matches(Object a, Object b);
}
