/*
 * Wraps a non-null string selection value, with equals, hashCode and toString based on that
 * string.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionString
{

    public SelectionString(String value)
    {
        // Rejecting null here lets hashCode call value.hashCode() without a check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue(){
        return value;
    }

    @Override
    public boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }
        if (!(o1 instanceof SelectionString)) {
            return false;
        }
        SelectionString other = (SelectionString) o1;
        // Equality is by string content, so two distinct instances that wrap equal text compare
        // equal.
        if (!Intrinsics.areEqual((Object) value, (Object) other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("_Selection_String(value=");
        sb.append(value);
        sb.append(')');

        return sb.toString();
    }
    private final String value;
}
