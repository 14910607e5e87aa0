/*
 * Keys compare by both the private flag and the info, and hash from the same two values, so equal
 * keys always hash alike.
 */
package o;

import java.util.Objects;

/** Base of o.BigIntegerInfoKey: whether the key is private, and its description. */
public class BaseKey {
    private final boolean privateKey;
    private final KeyInfo info;

    public BaseKey(boolean privateKey, KeyInfo info) {
        this.privateKey = privateKey;
        this.info = info;
    }

    public boolean equals(Object other) {
        // With instanceof, a subclass instance can equal a plain BaseKey holding the same values.
        if (!(other instanceof BaseKey)) {
            return false;
        }
        BaseKey key = (BaseKey) other;
        // Objects.equals lets a null info match only another null info.
        return key.privateKey == privateKey && Objects.equals(key.info, info);
    }

    public int hashCode() {
        return Objects.hash(privateKey, info);
    }
}
