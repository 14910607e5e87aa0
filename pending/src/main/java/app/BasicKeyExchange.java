package app;

import java.io.IOException;
import java.security.KeyPair;
import java.security.PublicKey;

/**
 * generatePublicKey and setPeerPublicKey must both run before deriveSharedSecret. Without a key
 * pair, deriving throws NullPointerException.
 */
public class BasicKeyExchange implements KeyExchange
{
    protected final KeyExchangeCrypto crypto;
    protected PublicKey peerPublicKey;
    protected KeyPair keyPair;
    
    public BasicKeyExchange(final KeyExchangeCrypto crypto) {
        this.crypto = crypto;
    }
    
    @Override
    public SharedSecret deriveSharedSecret() throws IOException {
        return this.crypto.deriveSharedSecret(this.keyPair.getPrivate(), this.peerPublicKey);
    }
    
    @Override
    public void setPeerPublicKey(final byte[] encodedKey) throws IOException {
        this.peerPublicKey = this.crypto.decodePublicKey(encodedKey);
    }
    
    @Override
    public byte[] generatePublicKey() throws IOException {
        // Every call makes a new key pair and replaces the previous one, so the secret is derived
        // from the latest pair.
        return this.crypto.encodePublicKey((this.keyPair = this.crypto.generateKeyPair()).getPublic());
    }
}
