/*
 * Holds one immutable int set at construction. equals compares only that value against another
 * SlotPositionInt, and hashCode returns it directly. toString prints the value, for example
 * "_Slot_Position_Int_(value=3)".
 */
package o;

public final class SlotPositionInt
{

    public final int getValue ()
    {
        return this.value;
    }

    public SlotPositionInt (int value)
    {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SlotPositionInt)) return false;

        SlotPositionInt _slot_Position_Int_ = (SlotPositionInt) o;

        return value == _slot_Position_Int_.value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "_Slot_Position_Int_(value=" + value + ')';
    }

    private final int value;
}
