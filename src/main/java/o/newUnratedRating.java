/*
 * Adds nothing to putRating; implementers supply only what putRating declares.
 */
package o;

public interface newUnratedRating extends putRating {
}
