/*
 * Input stream that decrypts its source through a Cipher. Ciphertext is read in 512-byte chunks
 * and passed to cipher.update, and the plaintext is served from an internal buffer. At end of
 * input, or on close, doFinal runs once to give the last bytes. mark and reset do nothing.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.bouncycastle.crypto.io.InvalidCipherTextIOException;

public class DecryptingInputStream extends FilterInputStream {
    /**
     * Plaintext from the last cipher call; bufferPos is the next unread index, and bufferLength
     * the count of valid bytes.
     */
    private byte[] buffer;
    private int bufferLength;
    private int bufferPos;
    private final Cipher cipher;
    private boolean finalized;
    private final byte[] inputBuffer;

    public DecryptingInputStream(InputStream inputStream, Cipher cipher) {
        super(inputStream);
        this.inputBuffer = new byte[512];
        this.finalized = false;
        this.cipher = cipher;
    }

    /**
     * Returns the number of new plaintext bytes (more than 0), or -1 once the cipher is finished
     * or has nothing left.
     */
    private int fillBuffer() throws IOException {
        if (this.finalized) {
            return -1;
        }
        this.bufferPos = 0;
        this.bufferLength = 0;
        // Loops because update can give null or an empty array when a chunk does not complete a
        // block; e.g. 10 bytes under a 16-byte block cipher yield nothing, so another chunk is
        // read.
        while (true) {
            int i = this.bufferLength;
            if (i != 0) {
                return i;
            }
            int read = this.in.read(this.inputBuffer);
            if (read == -1) {
                // doFinal gives the held-back tail; an empty or null result means the stream is
                // exhausted.
                byte[] finishCipher = finishCipher();
                this.buffer = finishCipher;
                if (finishCipher != null && finishCipher.length != 0) {
                    int length = finishCipher.length;
                    this.bufferLength = length;
                    return length;
                }
                return -1;
            }
            byte[] update = this.cipher.update(this.inputBuffer, 0, read);
            this.buffer = update;
            if (update != null) {
                this.bufferLength = update.length;
            }
        }
    }

    private byte[] finishCipher() throws InvalidCipherTextIOException {
        try {
            if (!this.finalized) {
                // The flag is set before doFinal, so a failed finish is not tried again, and later
                // fills return -1.
                this.finalized = true;
                return this.cipher.doFinal();
            }
            return null;
        } catch (GeneralSecurityException e) {
            throw new InvalidCipherTextIOException("Error finalising cipher", e);
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int available() throws IOException {
        // Counts only decrypted bytes already buffered, not bytes still waiting in the source.
        return this.bufferLength - this.bufferPos;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // The finally block finishes the cipher even if closing the source throws; a doFinal
        // failure there is thrown as InvalidCipherTextIOException.
        try {
            this.in.close();
        } finally {
            if (!this.finalized) {
                finishCipher();
            }
        }
        this.bufferPos = 0;
        this.bufferLength = 0;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public void mark(int readLimit) {
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public boolean markSupported() {
        return false;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        if (this.bufferPos >= this.bufferLength && fillBuffer() < 0) {
            return -1;
        }
        byte[] bytes = this.buffer;
        int i = this.bufferPos;
        this.bufferPos = i + 1;
        // Masking gives 0 to 255, keeping -1 for end of stream.
        return bytes[i] & 255;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public void reset() throws IOException {
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public long skip(long n) throws IOException {
        if (n <= 0) {
            return 0L;
        }
        // Skips only within the current buffer and never refills, so it returns 0 when the buffer
        // is empty.
        int min = (int) Math.min(n, available());
        this.bufferPos += min;
        return min;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] target, int off, int len) throws IOException {
        if (this.bufferPos >= this.bufferLength && fillBuffer() < 0) {
            return -1;
        }
        // Returns at most what one refill gave, so callers may get fewer bytes than len even
        // before end of stream.
        int min = Math.min(len, available());
        System.arraycopy(this.buffer, this.bufferPos, target, off, min);
        this.bufferPos += min;
        return min;
    }
}
