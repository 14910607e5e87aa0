package o;

/**
 * A function from P to R, as the first commit's files use it: o.Resource's setter, o.OverflowLayoutParams' frame
 * converter (Converter&lt;? super StoryCart, Output&gt;) and the Kotlin objects ValuesInvoker/DollarValuesInvoker (invoke).
 */
public interface Converter<P, R> {
    R invoke(P value);
}
