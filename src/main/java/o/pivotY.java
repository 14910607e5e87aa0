package o;

/**
 * Immutable int wrapper. equals and hashCode use only value, so instances can serve as map keys.
 */
public final class pivotY
{

    public final int getValue ()
    {
        return this.value;
    }

    public pivotY (int value)
    {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof pivotY)) return false;

        pivotY _slot_Position_Int_ = (pivotY) o;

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
