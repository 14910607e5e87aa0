/*
 * Performs authenticated encryption or decryption of one buffer per doFinal call, using the
 * ChaCha7539 cipher and Poly1305 MAC from the supplied helper. Call setKey, then init with a
 * 12-byte nonce and the additional data, before calling doFinal. doFinal runs the cipher over 64
 * zero bytes followed by the payload; the first 32 output bytes key the MAC. The MAC then covers
 * the padded additional data, the padded ciphertext and a lengths trailer.
 */
package o;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jcajce.util.JcaJceHelper;
import org.bouncycastle.tls.TlsFatalAlert;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

public class JceChaCha20Poly1305 implements AeadCipherEngine {
    // Zeros used to pad MAC input up to a 16-byte boundary.
    private static final byte[] zeroPad = new byte[15];
    /**
     * Set by init and read by every doFinal; doFinal dereferences it, so init must come first.
     */
    protected byte[] additionalData;
    protected SecretKey key;
    protected final Cipher cipher;
    protected final Mac mac;
    protected final int mode;

    public JceChaCha20Poly1305(JcaJceHelper helper, boolean isEncrypting) throws GeneralSecurityException {
        this.cipher = helper.createCipher("ChaCha7539");
        this.mac = helper.createMac("Poly1305");
        // The values 1 and 2 equal Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE and are passed
        // straight to cipher.init.
        this.mode = isEncrypting ? 1 : 2;
    }

    // Keys the MAC from the first 32 bytes of the block, then wipes the first 64 bytes.
    protected void initPoly1305(byte[] firstBlock) throws InvalidKeyException {
        this.mac.init(new SecretKeySpec(firstBlock, 0, 32, "Poly1305"));
        for (int i = 0; i < 64; i++) {
            firstBlock[i] = 0;
        }
    }

    protected void updatePadded(byte[] buf, int off, int len) {
        this.mac.update(buf, off, len);
        // Pads to a 16-byte boundary. For example, len 100 leaves 4, so 12 zero bytes follow,
        // while len 32 adds none; at most 15 are ever needed.
        int partial = len % 16;
        if (partial != 0) {
            this.mac.update(zeroPad, 0, 16 - partial);
        }
    }

    @Override
    public int getOutputSize(int inputLength) {
        // Encryption appends a 16-byte tag, so 100 becomes 116; decryption strips it.
        return this.mode == 1 ? inputLength + 16 : inputLength - 16;
    }

    @Override
    public int doFinal(byte[] input, int inOff, int length, byte[] output, int outOff) throws IOException {
        try {
            if (this.mode == 1) {
                // output must have room for length + 16 bytes: the ciphertext at outOff, with the
                // tag right after it.
                byte[] buf = new byte[64 + length];
                System.arraycopy(input, inOff, buf, 64, length);
                applyCipher(buf);
                System.arraycopy(buf, 64, output, outOff, length);
                initPoly1305(buf);
                updatePadded(this.additionalData, 0, this.additionalData.length);
                updatePadded(buf, 64, length);
                byte[] trailer = new byte[16];
                // Both lengths are written as unsigned 64-bit little-endian values, additional
                // data length first.
                Pack.longToLittleEndian(0xFFFFFFFFL & this.additionalData.length, trailer,
                        0);
                Pack.longToLittleEndian(0xFFFFFFFFL & length, trailer, 8);
                this.mac.update(trailer, 0, 16);
                this.mac.doFinal(output, outOff + length);
                return length + 16;
            } else {
                // The input must hold at least 16 bytes, the trailing tag; everything before the
                // tag is ciphertext.
                int plaintextLength = length - 16;
                byte[] buf = new byte[plaintextLength + 64];
                System.arraycopy(input, inOff, buf, 64, plaintextLength);
                applyCipher(buf);
                initPoly1305(buf);
                updatePadded(this.additionalData, 0, this.additionalData.length);
                // The MAC is computed over the received ciphertext in input, not over the
                // decrypted bytes in buf.
                updatePadded(input, inOff, plaintextLength);
                byte[] trailer = new byte[16];
                Pack.longToLittleEndian(0xFFFFFFFFL & this.additionalData.length, trailer,
                        0);
                Pack.longToLittleEndian(0xFFFFFFFFL & plaintextLength, trailer, 8);
                this.mac.update(trailer, 0, 16);
                this.mac.doFinal(trailer, 0);
                // Compare the computed tag with the one at the end of the input.
                if (!Arrays.constantTimeAreEqual(16, trailer, 0, input, inOff + plaintextLength)) {
                    throw new TlsFatalAlert((short) 20);
                }
                // Plaintext reaches output only after the tag matches, so a failed check leaves
                // output untouched.
                System.arraycopy(buf, 64, output, outOff, plaintextLength);
                return plaintextLength;
            }
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    protected void applyCipher(byte[] block) throws GeneralSecurityException {
        // Runs the cipher in place over the whole buffer; the output count must equal the input
        // length or this throws.
        int outputLength = this.cipher.doFinal(block, 0, block.length, block, 0);
        if (block.length != outputLength) {
            throw new IllegalStateException();
        }
    }

    @Override
    public void setKey(byte[] keyBuf, int off, int len) throws IOException {
        this.key = new SecretKeySpec(keyBuf, off, len, "ChaCha7539");
    }

    @Override
    public void init(byte[] nonce, int macSize, byte[] additionalData) throws IOException {
        // Only a 12-byte nonce and a 16-byte tag are accepted; anything else raises a fatal TLS
        // alert before the cipher is touched.
        if (nonce == null || nonce.length != 12 || macSize != 16) {
            throw new TlsFatalAlert((short) 80);
        }
        try {
            this.cipher.init(this.mode, this.key, new IvParameterSpec(nonce), null);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
        this.additionalData = additionalData;
    }
}
