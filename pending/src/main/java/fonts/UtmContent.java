package fonts;

/**
 * Value wrapper for a non-null string. Equality and hash code depend only on the wrapped string.
 */
public final class UtmContent {
    private final String value;

    public UtmContent(String str) {
        Checks.checkNotNullParameter((Object) str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UtmContent)) {
            return false;
        }
        return Checks.areEqual((Object) this.value, (Object) ((UtmContent) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Visit_utm_content_String(value=" + this.value + ')';
    }
}
