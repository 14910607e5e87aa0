/*
 * Declares an empty package-private abstract base class with only a no-argument constructor.
 */
package o;

abstract class BaseMarker {
    BaseMarker() {
    }
}
