/*
 * Holds a crypto provider, a private key, the key's signature algorithm code and a name, and turns
 * them into stream signers. The constructor rejects a null provider or key with a
 * NullPointerException naming the argument. Only getStreamSigner produces a signer; raw signing
 * throws UnsupportedOperationException.
 */
package common;

import java.io.IOException;
import java.security.PrivateKey;

public abstract class PrivateKeySigner
        implements Signer
{
    protected final CryptoProvider crypto;
    protected final PrivateKey privateKey;
    protected final short keyAlgorithm;
    protected final String name;

    public PrivateKeySigner(CryptoProvider crypto, PrivateKey privateKey, short algorithm, String name)
    {
        if (crypto == null)
        {
            throw new NullPointerException("crypto");
        }

        if (privateKey == null)
        {
            throw new NullPointerException("privateKey");
        }

        this.crypto = crypto;
        this.privateKey = privateKey;
        this.keyAlgorithm = algorithm;
        this.name = name;
    }

    @Override
    public byte[] generateRawSignature(SignatureAlgorithm algorithm, byte[] data) throws IOException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public StreamSigner getStreamSigner(SignatureAlgorithm algorithm) throws IOException
    {
        // Only the key's own signature type combined with hash type 8 is accepted.
        if (algorithm == null
                || algorithm.getSignatureType() != this.keyAlgorithm
                || algorithm.getHashType() != 8)
        {
            throw new IllegalStateException("Invalid algorithm: " + algorithm);
        }

        // Only the stored name and key reach the provider. The checked algorithm is used for
        // validation and is not passed on.
        return crypto.createStreamSigner(name, null, this.privateKey, false);
    }
}
