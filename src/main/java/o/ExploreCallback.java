/*
 * Marks ExploreBaseCallback under a second type, without adding any members.
 */
package o;

public interface ExploreCallback extends ExploreBaseCallback {

}
