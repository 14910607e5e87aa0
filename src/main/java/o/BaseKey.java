package o;

/** Base of o.BigIntegerInfoKey: whether the key is private, and its description. */
public class BaseKey {
    private final boolean privateKey;
    private final KeyInfo info;

    public BaseKey(boolean privateKey, KeyInfo info) {
        this.privateKey = privateKey;
        this.info = info;
    }
}
