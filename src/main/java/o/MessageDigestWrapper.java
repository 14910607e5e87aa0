/*
 * Adapts a java.security.MessageDigest to the Digester interface, passing each call straight
 * through.
 */
package o;

import java.security.MessageDigest;

public class MessageDigestWrapper implements Digester {
    private final MessageDigest digest;

    public MessageDigestWrapper(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public Digester copy() {
        try {
            // The clone carries the current running state, so the copy and this wrapper hash on
            // independently. A digest that cannot be cloned raises UnsupportedOperationException.
            return new MessageDigestWrapper((MessageDigest) this.digest.clone());
        } catch (CloneNotSupportedException e) {
            throw new UnsupportedOperationException("unable to clone digest");
        }
    }

    @Override
    public void update(byte[] bytes, int offset, int length) {
        this.digest.update(bytes, offset, length);
    }

    @Override
    public byte[] digest() {
        // MessageDigest.digest also resets the digest, so the next update starts a fresh hash.
        return this.digest.digest();
    }

    @Override
    public void reset() {
        this.digest.reset();
    }
}
