package o;

/**
 * A functional interface (callback) that returns a boolean value for the supplied parameter.
 */
public interface ContentPredicate {

    /**
     * Test the given input value and return a boolean.
     *
     * @param t the value
     * @return the boolean result
     */
    boolean test(Object t);
}
