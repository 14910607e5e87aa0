/*
 * Abstract key-value store for strings and longs. The one-argument getters delegate to the
 * subclass lookups with defaults of an empty string and 0L.
 */
package o;

public abstract class StringLongStore {
    public abstract String getString(String str, String str2);

    public String getString(String str) {
        return getString(str, "");
    }

    public long getLong(String str) {
        return getLong(str, 0L);
    }

    public abstract void putLong(String str, long j);

    public abstract void putString(String str, String str2);

    public abstract void remove(String str);

    public abstract long getLong(String str, long j);
}
