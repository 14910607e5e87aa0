package o;

/** Options that a UriBuilder carries (o/UriBuilder); no caller reads a member. */
public interface UriBuilderOptions {
}
