/*
 * Declares a source of a Position, with a nested Factory that creates holders.
 */
package app;

@InterfaceMarker
public interface PositionHolder {

    public interface Factory {
        PositionHolder create();
    }

    Position getPosition();
}
