package o;

/** Cache key made of one string; equal when the strings are equal (o/ApplicationVersionSignature keys by app version). */
public final class StringKey implements BitmapCacheKey {
    private final String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringKey && java.util.Objects.equals(this.value, ((StringKey) o).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "StringKey{value=" + this.value + "}";
    }
}
