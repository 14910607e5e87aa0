/*
 * Non-null string wrapper with value equality: equals and hashCode use only the wrapped string, so
 * two keys with the same text are interchangeable as set members or map keys.
 */
package o;

public final class RequestedKey {
    private final String value;

    public RequestedKey(final String str) {
        ObjectUtils.checkNotNull(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RequestedKey) {
            return ObjectChecks.areEqual(this.value, ((RequestedKey) obj).value);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // Wraps the value in fixed text, so a value of abc prints
        // _Requested_Key_String_(value=abc).
        return "_Requested_Key_String_(value=" + this.value + ')';
    }
}
