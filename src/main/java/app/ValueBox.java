package app;

/** Holds one app.HeldValue for an app.SeekableFileHolder; two boxes are equal when their values are. */
public final class ValueBox {
    private final HeldValue value;

    private ValueBox(HeldValue value) {
        this.value = value;
    }

    public static ValueBox of(HeldValue value) {
        return new ValueBox(value);
    }

    /** A copy of the held value. */
    public Object copyValue() {
        return value.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueBox && java.util.Objects.equals(value, ((ValueBox) o).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
