package o;

import o.getVisibleVirtualViews;

public final class StringValue {
    private final String value;

    public StringValue(String value) {
        getVisibleVirtualViews.InstrumentAction(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringValue)) {
            return false;
        }
        if (!getVisibleVirtualViews.$values((Object) this.value, (Object) ((StringValue) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashing dereferences value, so it must never be null.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is _Isadmin_String, not the class name.
        sb.append("_Isadmin_String(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
