/*
 * Final subclass of VelocityTrackerBase that adds no members of its own.
 */
package o;

public final class VelocityTrackerHolder extends VelocityTrackerBase {
}
