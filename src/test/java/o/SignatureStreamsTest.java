/*
 * Runs an Ed25519 signer and verifier that take the message through an output stream, using a
 * fixed key pair and its known signature. The signer wraps a Signature already in sign mode and
 * returns the signature of everything written to its stream. The verifier wraps a Signature in
 * verify mode together with the expected signature and reports whether the written bytes match it.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class SignatureStreamsTest {
    /** RFC 8032, section 7.1, test 2: the Ed25519 signature of the one-byte message 0x72. */
    private static final byte[] SIGNATURE = Hex.decode("92a009a9f0d4cab8720e820b5f642540a2b27b5416503f8fb3762223ebdb69da"
            + "085ac1e43e15996e458f3613d0f11d8c387b2eaeb4302aeeb00d291612bb0c00");

    @Test
    public void signerAndVerifierGiveTheRfc8032Ed25519Vector() throws Exception {
        KeyFactory keys = KeyFactory.getInstance("Ed25519");
        PrivateKey privateKey = keys.generatePrivate(new PKCS8EncodedKeySpec(Hex.decode("302e020100300506032b657004220420"
                + "4ccd089b28ff96da9db6c346ec114e0f5b8a319f35aba624da8cf6ed4fb8a6fb")));
        PublicKey publicKey = keys.generatePublic(new X509EncodedKeySpec(Hex.decode("302a300506032b6570032100"
                + "3d4017c3e843895a92b70aa74d1b7ebc9c982ccf2ec4968cc0cd55f12af4660c")));

        Signature signing = Signature.getInstance("Ed25519");
        signing.initSign(privateKey);
        SignatureSignerImpl signer = new SignatureSignerImpl(signing);
        signer.getOutputStream().write(0x72);
        assertArrayEquals(SIGNATURE, signer.getSignature());

        assertTrue(verify(publicKey, 0x72));
        // Changing the single message byte from 0x72 to 0x73 must make verification fail, which
        // shows that the result depends on the bytes written and not only on the signature.
        assertFalse(verify(publicKey, 0x73));
    }

    /**
     * Each call builds its own Signature in verify mode, so the two checks above share no state.
     */
    private static boolean verify(PublicKey publicKey, int message) throws Exception {
        Signature verifying = Signature.getInstance("Ed25519");
        verifying.initVerify(publicKey);
        SignatureVerifierImpl verifier = new SignatureVerifierImpl(verifying, SIGNATURE);
        verifier.getOutputStream().write(message);
        return verifier.isVerified();
    }
}
