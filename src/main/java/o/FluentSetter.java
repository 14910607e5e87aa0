/*
 * Self-typed builder contract: each setter returns the implementing type, allowing chained calls.
 */
package o;

public interface FluentSetter<C extends FluentSetter<C>> {
    C withString(String key);

    C withBytes(byte[] key);
}
