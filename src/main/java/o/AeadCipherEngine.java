package o;

import java.io.IOException;

/**
 * An AEAD cipher of a TLS record layer (the ChaCha20-Poly1305 engine o.JceChaCha20Poly1305): the key, then per record the
 * nonce, tag size and additional data, and one pass that encrypts and appends the tag or checks it and decrypts.
 */
public interface AeadCipherEngine {
    void setKey(byte[] keyBuf, int off, int len) throws IOException;

    void init(byte[] nonce, int macSize, byte[] additionalData) throws IOException;

    int getOutputSize(int inputLength);

    int doFinal(byte[] input, int inOff, int length, byte[] output, int outOff) throws IOException;
}
