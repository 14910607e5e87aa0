package o;

/**
 * A running hash: bytes go in through update, digest gives the hash and starts over. Digests built
 * by Digests.createDigest support neither copy nor reset.
 */
public interface Digester {
    void update(byte[] input, int offset, int length);

    byte[] digest();

    default Digester copy() {
        throw new UnsupportedOperationException("copy");
    }

    default void reset() {
        throw new UnsupportedOperationException("reset");
    }
}
