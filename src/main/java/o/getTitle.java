/*
 * Interface that adds no members to RatingCompat$StarStyle.
 */
package o;

public interface getTitle extends RatingCompat$StarStyle {
}
