/*
 * Contract for a source that returns bytes for a requested amount.
 */
package o;

public interface ByteProvider {

    byte[] getBytes(int amount);
}
