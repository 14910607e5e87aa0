/*
 * Passes construction and state copying straight to BouncyCastle's GeneralDigest, and adds a
 * Memoable reset and the service properties that the library asks for.
 */
package o;

import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.util.Memoable;

/**
 * Base of the digests on 32-bit words (SM3): BouncyCastle's GeneralDigest, whose state copy goes through Digest.
 */
public abstract class GeneralDigest extends org.bouncycastle.crypto.digests.GeneralDigest implements Digest {
    protected GeneralDigest() {
        super();
    }

    protected GeneralDigest(GeneralDigest t) {
        super(t);
    }

    protected void copyIn(GeneralDigest t) {
        super.copyIn(t);
    }

    @Override
    public void reset(Memoable other) {
        // other must implement Digest, or this cast throws ClassCastException.
        copyIn((Digest) other);
    }

    @Override
    protected CryptoServiceProperties cryptoServiceProperties() {
        // Strength is the digest size in bytes times 4, which is half the output bits, so a
        // 32-byte digest gives 128.
        return new DefaultServiceProperties(getAlgorithmName(), getDigestSize() * 4, this, purpose);
    }
}
