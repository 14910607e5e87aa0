/*
 * Wraps a non-null string as a value type. Equality and hashing depend only on that string, so two
 * instances holding the same text are interchangeable as map keys.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelCustomTypeString {

    private final String value;

    public ChannelCustomTypeString(String value) {
        // Throws on a null argument, which lets hashCode call value.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelCustomTypeString)) {
            return false;
        }

        ChannelCustomTypeString that = (ChannelCustomTypeString) other;
        // areEqual is a null-safe equals; both values are non-null because of the constructor
        // check.
        return Intrinsics.areEqual((Object) this.value, (Object) that.value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder b =
                new StringBuilder("_Channel_custom_type_String(value=")
                        .append(this.value)
                        .append(')');

        return b.toString();
    }
}
