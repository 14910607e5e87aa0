/*
 * Performs an X25519 key agreement for TLS through a JCE domain object, keeping state between
 * calls. generateEphemeral creates and stores a fresh key pair and returns its encoded public key.
 * receivePeerValue decodes and stores the peer's public key. calculateSecret combines the stored
 * private key with the stored peer key to give the shared secret.
 */
package app;

import java.io.IOException;
import java.security.KeyPair;
import java.security.PublicKey;

import org.bouncycastle.tls.crypto.TlsAgreement;
import org.bouncycastle.tls.crypto.TlsSecret;
import org.bouncycastle.tls.crypto.impl.jcajce.JceX25519Domain;

/**
 * generateEphemeral and receivePeerValue must both run before calculateSecret. Without a key
 * pair, deriving throws NullPointerException.
 */
public class BasicKeyExchange implements TlsAgreement
{
    protected final JceX25519Domain crypto;
    protected PublicKey peerPublicKey;
    protected KeyPair keyPair;
    
    public BasicKeyExchange(final JceX25519Domain crypto) {
        this.crypto = crypto;
    }
    
    @Override
    public TlsSecret calculateSecret() throws IOException {
        return this.crypto.calculateECDHAgreement(this.keyPair.getPrivate(), this.peerPublicKey);
    }
    
    @Override
    public void receivePeerValue(final byte[] encodedKey) throws IOException {
        this.peerPublicKey = this.crypto.decodePublicKey(encodedKey);
    }
    
    @Override
    public byte[] generateEphemeral() throws IOException {
        // The key pair is assigned inside the expression, so calculateSecret later uses the
        // private key that matches the public key just returned. Calling this again replaces the
        // pair.
        return this.crypto.encodePublicKey((this.keyPair = this.crypto.generateKeyPair()).getPublic());
    }
}
