/*
 * TLS secret holding raw key bytes that stay usable until extracted or destroyed, with every
 * access locked on this object. extract hands over the array itself and clears the field, while
 * destroy zeroes the array and then clears it. After either, encrypt, calculateHMAC and extract
 * throw IllegalStateException and isAlive reports false. Subclasses supply the crypto used for
 * HMAC through getDigestFactory.
 */
package o;

import java.io.IOException;

import org.bouncycastle.tls.crypto.TlsEncryptor;
import org.bouncycastle.tls.crypto.TlsHMAC;
import org.bouncycastle.tls.crypto.TlsSecret;
import org.bouncycastle.tls.crypto.impl.AbstractTlsCrypto;
import org.bouncycastle.util.Arrays;

public abstract class SecretBytes
        implements TlsSecret {

    protected byte[] bytes;

    protected static byte[] copyBytes(SecretBytes secretBytes) {
        return secretBytes.copyBytes();
    }

    protected SecretBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    byte[] copyBytes() {
        synchronized (this) {
            // Returns a separate copy, so later zeroing by destroy does not affect the caller's
            // array.
            return Arrays.clone(bytes);
        }
    }

    protected void checkNotDestroyed() {
        if (bytes == null) {
            throw new IllegalStateException("Secret has already been extracted or destroyed");
        }
    }

    @Override
    public byte[] extract() {
        synchronized (this) {
            checkNotDestroyed();
            byte[] tempBytes = bytes;
            // The caller now owns the only reference; destroy will no longer zero these bytes.
            bytes = null;
            return tempBytes;
        }
    }

    @Override
    public byte[] encrypt(TlsEncryptor keyEncoder) throws IOException {
        synchronized (this) {
            checkNotDestroyed();
            return keyEncoder.encrypt(bytes, 0, bytes.length);
        }
    }

    protected abstract AbstractTlsCrypto getDigestFactory();

    @Override
    public void destroy() {
        synchronized (this) {
            if (bytes != null) {
                // Zeroes the key before dropping the reference, so the material does not linger in
                // the array.
                Arrays.fill(bytes, (byte) 0);
                bytes = null;
            }
        }
    }

    @Override
    public byte[] calculateHMAC(int digestAlgorithm, byte[] blob, int offset, int offsetLen)
    {
        synchronized (this) {
            checkNotDestroyed();
            TlsHMAC digest = getDigestFactory().createHMACForHash(digestAlgorithm);

            // The whole secret is the HMAC key, and blob is hashed from offset for offsetLen
            // bytes.
            digest.setKey(bytes, 0, bytes.length);
            digest.update(blob, offset, offsetLen);

            return digest.calculateMAC();
        }
    }

    @Override
    public boolean isAlive() {
        synchronized (this) {
            return bytes != null;
        }
    }
}
