/*
 * Immutable wrapper around one non-null String whose equality and hash come only from that string,
 * so two instances holding equal text are equal and hash alike.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class StringValue {
    private final String value;

    public StringValue(String value) {
        // Rejecting null here is what lets hashCode call value.hashCode without its own null
        // check.
        Intrinsics.checkNotNullParameter(value, "value");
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
        return Intrinsics.areEqual((Object) this.value, (Object) ((StringValue) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Cash_Add_Initiate_Session_Id_String____(value=" + this.value + ')';
    }
}
