/*
 * Exposes two separate boolean queries, isActive and isEnabled, which implementations answer
 * independently.
 */
package o;

public interface ContrastState {
    boolean isActive();

    boolean isEnabled();
}
