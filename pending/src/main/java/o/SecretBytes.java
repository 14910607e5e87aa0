package o;

import java.io.IOException;

/**
 * Holds secret bytes until they are extracted or destroyed. All access locks on this object. After
 * that point, checked operations throw IllegalStateException.
 */
public abstract class SecretBytes
        implements SecretHandle {

    protected byte[] bytes;

    protected static byte[] copyBytes(SecretBytes secretBytes) {
        return secretBytes.copyBytes();
    }

    protected SecretBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    byte[] copyBytes() {
        synchronized (this) {
            return ByteArrays.copyOf(bytes);
        }
    }

    protected void checkNotDestroyed() {
        if (bytes == null) {
            throw new IllegalStateException("Secret has already been extracted or destroyed");
        }
    }

    @Override
    public byte[] extractBytes() {
        synchronized (this) {
            checkNotDestroyed();
            // Hands over the array itself, not a copy, and keeps no reference. The caller then
            // owns zeroing it, and a second call throws.
            byte[] tempBytes = bytes;
            bytes = null;
            return tempBytes;
        }
    }

    @Override
    public byte[] encode(KeyEncoder keyEncoder) throws IOException {
        synchronized (this) {
            checkNotDestroyed();
            return keyEncoder.encode(bytes, 0, bytes.length);
        }
    }

    protected abstract DigestFactory getDigestFactory();

    @Override
    public void destroy() {
        synchronized (this) {
            // Zeroes the bytes in place before dropping them. Calling it again does nothing.
            if (bytes != null) {
                ByteArrays.fill(bytes, (byte) 0);
                bytes = null;
            }
        }
    }

    @Override
    public byte[] computeDigest(int digestAlgorithm, byte[] blob, int offset, int offsetLen)
    {
        synchronized (this) {
            checkNotDestroyed();
            Digest digest = getDigestFactory().createDigest(digestAlgorithm);

            // The secret goes to init and the caller's range to update, so the digest depends on
            // both.
            digest.init(bytes, 0, bytes.length);
            digest.update(blob, offset, offsetLen);

            return digest.doFinal();
        }
    }

    @Override
    public boolean isAvailable() {
        synchronized (this) {
            return bytes != null;
        }
    }
}
