/*
 * Signs TLS handshake hashes with a named JCA Signature obtained through the crypto object's
 * helper and initialised with the stored private key and the crypto's SecureRandom. Subclasses
 * supply the signature algorithm code and the JCA algorithm name; no stream signer is offered.
 */
package o;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;

import org.bouncycastle.tls.SignatureAndHashAlgorithm;
import org.bouncycastle.tls.TlsFatalAlert;
import org.bouncycastle.tls.crypto.TlsSigner;
import org.bouncycastle.tls.crypto.TlsStreamSigner;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCrypto;

public abstract class JcaTlsDSSSigner implements TlsSigner
{

    protected final JcaTlsCrypto crypto;
    protected final PrivateKey privateKey;
    protected final short algorithm;
    protected final String algorithmName;

    /**
     * A null crypto or key is rejected at once with a NullPointerException naming the argument;
     * algorithmName is not checked.
     */
    protected JcaTlsDSSSigner(JcaTlsCrypto crypto, PrivateKey privateKey, short algorithm, String algorithmName)
    {
        if (crypto == null)
        {
            throw new NullPointerException("crypto");
        }

        if (privateKey == null)
        {
            throw new NullPointerException("privateKey");
        } else
        {
            this.crypto = crypto;
            this.privateKey = privateKey;
            this.algorithm = algorithm;
            this.algorithmName = algorithmName;
            return;
        }
    }

    @Override
    public byte[] generateRawSignature(SignatureAndHashAlgorithm signatureAlgorithm, byte[] hash)
            throws IOException
    {
        // A null signatureAlgorithm skips this check; a non-null one must carry the same signature
        // code given to the constructor.
        if (signatureAlgorithm != null && signatureAlgorithm.getSignature() != algorithm)
        {
            throw new IllegalStateException((new StringBuilder()).append("Invalid algorithm: ").append(signatureAlgorithm).toString());
        }

        try
        {
            Signature signature = crypto.getHelper().createSignature(algorithmName);
            signature.initSign(privateKey, crypto.getSecureRandom());
            // With no algorithm the hash must hold at least 36 bytes, or update throws
            // IllegalArgumentException, which is not turned into an alert.
            if (signatureAlgorithm == null)
            {
                // without an algorithm only the 20 bytes following the first 16 are signed
                signature.update(hash, 16, 20);
            } else
            {
                signature.update(hash, 0, hash.length);
            }

            return signature.sign();
        } catch (GeneralSecurityException e)
        {
            // Any JCA failure while creating, initialising or signing becomes a fatal TLS alert
            // carrying the cause.
            throw new TlsFatalAlert((short) 80, e);
        }

    }

    @Override
    public TlsStreamSigner getStreamSigner(SignatureAndHashAlgorithm signatureAlgorithm)
            throws IOException
    {
        // Returns null for every algorithm.
        return null;
    }
}
