/*
 * Exercises JceChaCha20Poly1305, the TLS layer's ChaCha20-Poly1305 AEAD on a Bouncy Castle
 * provider, with a fixed test vector. Sealing the plaintext must give the expected ciphertext and
 * tag, and opening it must return the plaintext. A single flipped bit must be refused with a fatal
 * TLS alert.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.jcajce.util.ProviderJcaJceHelper;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.tls.TlsFatalAlert;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class ChaChaPolyEngineTest {
    private static final ProviderJcaJceHelper HELPER = new ProviderJcaJceHelper(new BouncyCastleProvider());
    private static final byte[] KEY = Hex.decode("808182838485868788898a8b8c8d8e8f909192939495969798999a9b9c9d9e9f");
    private static final byte[] NONCE = Hex.decode("070000004041424344454647");
    private static final byte[] AAD = Hex.decode("50515253c0c1c2c3c4c5c6c7");
    private static final byte[] PLAIN = ("Ladies and Gentlemen of the class of '99: If I could offer you only one tip for the future,"
            + " sunscreen would be it.").getBytes(StandardCharsets.US_ASCII);
    private static final byte[] SEALED = Hex.decode("d31a8d34648e60db7b86afbc53ef7ec2a4aded51296e08fea9e2b5a736ee62d6"
            + "3dbea45e8ca9671282fafb69da92728b1a71de0a9e060b2905d6a5b67ecd3b3692ddbd7f2d778b8c9803aee328091b58"
            + "fab324e4fad675945585808b4831d7bc3ff4def08e4b7a9de576d26586cec64b6116" + "1ae10b594f09e26a7e902ecbd0600691");

    /**
     * Builds a fresh engine for each call so no state from one doFinal reaches the next; the 16
     * passed to init is the Poly1305 tag length in bytes.
     */
    private static JceChaCha20Poly1305 engine(boolean encrypting) throws Exception {
        JceChaCha20Poly1305 engine = new JceChaCha20Poly1305(HELPER, encrypting);
        engine.setKey(KEY, 0, KEY.length);
        engine.init(NONCE, 16, AAD);
        return engine;
    }

    /** RFC 8439, section 2.8.2: the AEAD_CHACHA20_POLY1305 test vector, sealed and opened. */
    @Test
    public void sealsAndOpensTheRfc8439Vector() throws Exception {
        byte[] out = new byte[engine(true).getOutputSize(PLAIN.length)];
        // The sealed output is the plaintext length plus the 16-byte tag, and getOutputSize has to
        // allow room for both.
        assertEquals(SEALED.length, engine(true).doFinal(PLAIN, 0, PLAIN.length, out, 0));
        assertArrayEquals(SEALED, out);

        byte[] opened = new byte[PLAIN.length];
        assertEquals(PLAIN.length, engine(false).doFinal(SEALED, 0, SEALED.length, opened, 0));
        assertArrayEquals(PLAIN, opened);
    }

    /** A record whose tag doesn't match is refused with the bad_record_mac alert. */
    @Test
    public void aTamperedRecordIsRefused() throws Exception {
        byte[] tampered = SEALED.clone();
        // Flipping the lowest bit of the first ciphertext byte keeps the length intact, so only
        // the tag check can reject the record.
        tampered[0] ^= 1;
        TlsFatalAlert alert = assertThrows(TlsFatalAlert.class,
                () -> engine(false).doFinal(tampered, 0, tampered.length, new byte[PLAIN.length], 0));
        // 20 is the TLS alert description number for bad_record_mac.
        assertEquals(20, alert.getAlertDescription());
    }
}
