/*
 * Interface that only extends getRatingStyle and declares nothing itself.
 */
package o;

public abstract interface ConnectedService extends getRatingStyle {
}
