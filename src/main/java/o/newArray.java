package o;

/** Supertype of SearchResult (o/SearchResult); adds no members. */
public interface newArray {
}
