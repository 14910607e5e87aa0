/*
 * Wraps a non-null redirect URL string as a value type; equality and hash code follow the string,
 * and the constructor throws on null through the Kotlin null check.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class RedirectUrl {
    private final String value;

    public RedirectUrl(final String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof RedirectUrl && Intrinsics.areEqual((Object) this.value, (Object) ((RedirectUrl) o).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Redirect_Url_String_(value=" + this.value + ')';
    }
}
