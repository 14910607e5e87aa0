package o;

/** Supertype of newUnratedRating (o/newUnratedRating); adds no members. */
public interface putRating {
}
