/*
 * Serves as a Bouncy Castle TLS server base that supplies credentials according to the negotiated
 * key exchange algorithm and offers a fixed cipher suite list. getCredentials dispatches to one
 * protected hook per algorithm family. Every hook here throws an internal_error fatal alert, so a
 * subclass must override the hooks for the algorithms its suites can select.
 */
package app;

import org.bouncycastle.tls.AbstractTlsServer;
import org.bouncycastle.tls.TlsCredentialedDecryptor;
import org.bouncycastle.tls.TlsCredentialedSigner;
import org.bouncycastle.tls.TlsCredentials;
import org.bouncycastle.tls.TlsUtils;
import org.bouncycastle.tls.crypto.TlsCrypto;
import java.io.IOException;

import org.bouncycastle.tls.AlertDescription;
import org.bouncycastle.tls.KeyExchangeAlgorithm;
import org.bouncycastle.tls.TlsFatalAlert;

public abstract class KeyExchangeFactory extends AbstractTlsServer
{

    // Cipher suite codes offered by default
    private static final int[] cipherSuites = new int[]{
            52392, 49200, 49199, 49192, 49191, 49172, 49171, 52394, 159, 158, 107, 103,
            57, 51, 157, 156, 61, 60, 53, 47
    };

    public KeyExchangeFactory(TlsCrypto context)
    {
        super(context);
    }

    /**
     * Used only for plain RSA key exchange, where the server needs a decryptor instead of a
     * signer.
     */
    protected TlsCredentialedDecryptor getRsaEncryptionCredentials() throws IOException
    {
        throw new TlsFatalAlert(AlertDescription.internal_error);
    }

    @Override
    public TlsCredentials getCredentials() throws IOException
    {
        // Reads the algorithm from the connection's security parameters, so it relies on a cipher
        // suite having already been chosen.
        int keyExchangeAlgorithm = context.getSecurityParameters().getKeyExchangeAlgorithm();
        switch (keyExchangeAlgorithm)
        {
            case KeyExchangeAlgorithm.RSA:
                return getRsaEncryptionCredentials();

            case KeyExchangeAlgorithm.DHE_DSS:
                return getDsaSignerCredentials();

            case KeyExchangeAlgorithm.DHE_RSA:
            case KeyExchangeAlgorithm.ECDHE_RSA:
                return getRsaSignerCredentials();

            case KeyExchangeAlgorithm.DH_anon:
            case KeyExchangeAlgorithm.ECDH_anon:
                // Anonymous exchanges use no server certificate, so no credentials are returned.
                return null;

            case KeyExchangeAlgorithm.ECDHE_ECDSA:
                return getEcdsaSignerCredentials();

            default:
                // Any algorithm not listed here ends in a fatal alert.
                throw new TlsFatalAlert(AlertDescription.internal_error);
        }
    }

    protected TlsCredentialedSigner getRsaSignerCredentials() throws IOException
    {
        throw new TlsFatalAlert(AlertDescription.internal_error);
    }

    protected TlsCredentialedSigner getDsaSignerCredentials() throws IOException
    {
        throw new TlsFatalAlert(AlertDescription.internal_error);
    }

    protected TlsCredentialedSigner getEcdsaSignerCredentials() throws IOException
    {
        throw new TlsFatalAlert(AlertDescription.internal_error);
    }

    @Override
    protected int[] getSupportedCipherSuites()
    {
        // Passes the fixed list through TlsUtils so only suites the crypto provider supports are
        // offered.
        return TlsUtils.getSupportedCipherSuites(getCrypto(), cipherSuites);
    }
}
