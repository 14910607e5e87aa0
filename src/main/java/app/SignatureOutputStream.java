/*
 * Adapts a Signature to an OutputStream, so every byte written is fed into the signature's update
 * instead of being stored.
 */
package app;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

class SignatureOutputStream extends OutputStream {
    private Signature signature;

    SignatureOutputStream(Signature signature) {
        this.signature = signature;
    }

    @Override // java.io.OutputStream
    public void write(int i) throws IOException {
        try {
            // Only the low eight bits of the int are used, which matches the OutputStream contract
            // for single-byte writes.
            this.signature.update((byte) i);
        } catch (SignatureException e) {
            // SignatureException is rethrown as IOException carrying only its message, so the
            // original exception is not attached as the cause.
            throw new IOException(e.getMessage());
        }
    }

    @Override // java.io.OutputStream
    public void write(byte[] bytes) throws IOException {
        try {
            this.signature.update(bytes);
        } catch (SignatureException e) {
            throw new IOException(e.getMessage());
        }
    }

    @Override // java.io.OutputStream
    public void write(byte[] bytes, int offset, int length) throws IOException {
        try {
            this.signature.update(bytes, offset, length);
        } catch (SignatureException e) {
            throw new IOException(e.getMessage());
        }
    }
}
