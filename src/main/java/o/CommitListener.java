package o;

/**
 * A functional interface (callback) that maps a value to another value.
 */
public interface CommitListener {

    /**
     * Apply some calculation to the input value and return some other value.
     *
     * @param t the input value
     * @return the output value
     */
    Object apply(Object t);
}
