/*
 * Adapts BouncyCastle's LongDigest so that state restore and export go through StateCopyable, and
 * getEncodedState sizes a buffer with getEncodedStateSize before populateState fills it.
 */
package o;

import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.digests.LongDigest;
import org.bouncycastle.util.Memoable;

/**
 * Base of the digests on 64-bit words (SHA-512): BouncyCastle's LongDigest, whose state copy goes through
 * StateCopyable.
 */
public abstract class LongWordDigest extends LongDigest implements StateCopyable {
    protected LongWordDigest() {
        super();
    }

    protected LongWordDigest(LongWordDigest t) {
        super(t);
    }

    @Override
    public void reset(Memoable other) {
        // The cast throws ClassCastException when other is not a StateCopyable.
        restoreFrom((StateCopyable) other);
    }

    @Override
    public byte[] getEncodedState() {
        byte[] encoded = new byte[getEncodedStateSize()];
        populateState(encoded);
        return encoded;
    }

    @Override
    protected CryptoServiceProperties cryptoServiceProperties() {
        // Strength is passed as four times the digest size in bytes, so a 64-byte digest gives
        // 256.
        return new DefaultServiceProperties(getAlgorithmName(), getDigestSize() * 4, this, purpose);
    }
}
