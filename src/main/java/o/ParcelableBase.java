/*
 * Gives every subclass the fixed type code 9 unless that subclass overrides getType.
 */
package o;

public abstract class ParcelableBase extends TypedItem {
    @Override
    public int getType() {
        return 9;
    }
}
