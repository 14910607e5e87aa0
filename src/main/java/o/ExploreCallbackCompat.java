/*
 * Marks ExploreBaseCallbackCompat under a second type, without adding any members.
 */
package o;

public interface ExploreCallbackCompat extends ExploreBaseCallbackCompat {
}
