/*
 * Holds a single shared instance; the private constructor allows no other instance.
 */
package shared;

public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    private EmptyMarker() {
    }
}
