package o;

/** Base of o.ExploreCallback. */
public interface ExploreBaseCallback {
}
