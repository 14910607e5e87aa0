/*
 * Abstract handle to a compiled pattern. The static compile and isPcreLike delegate to
 * PatternCompilers, and subclasses supply flags, matcher, source text and toString.
 */
package core;

public abstract class CompiledPattern {
    public abstract int flags();

    public static boolean isPcreLike() {
        return PatternCompilers.isPcreLike();
    }

    public abstract CompiledMatcher matcher(CharSequence input);

    public abstract String pattern();

    @Override
    public abstract String toString();

    public static CompiledPattern compile(String pattern) {
        return PatternCompilers.compile(pattern);
    }
}
