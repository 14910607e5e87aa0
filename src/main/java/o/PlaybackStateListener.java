/*
 * Adds no members to StateCallback; it only gives it this type.
 */
package o;

public interface PlaybackStateListener extends StateCallback {
}
