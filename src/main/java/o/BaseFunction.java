package o;

/** Base of the function types (o.Function10) returning R. */
public interface BaseFunction<R> {
}
