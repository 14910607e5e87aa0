package o;

/**
 * Factory for creating and querying patterns.
 */
interface PatternFactory {

    /**
     * Returns a representation of the given regular expression.
     *
     * @param pattern the regular expression being compiled
     * @return a pattern that can be used to compute regular expression matches
     */
    public CommonPattern compile(String pattern);

    /**
     * Returns {@code true} if this implementation is suitable for the current runtime.
     */
    public boolean isSupported();
}
