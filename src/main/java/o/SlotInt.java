/*
 * Wraps one int and compares by that value alone. Its hash is the int itself, so equal instances
 * always share a hash code.
 */
package o;

public final class SlotInt
{
    /**
     * Gets the int
     * @return the int
     */
    public final int getValue ()
    {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SlotInt)) return false;

        SlotInt _slot_Int = (SlotInt) o;

        return value == _slot_Int.value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "_Slot_Int(value=" + value + ')';
    }

    private int value;
}
