package o;

/** Base of o.ExploreCallbackCompat. */
public interface ExploreBaseCallbackCompat {
}
