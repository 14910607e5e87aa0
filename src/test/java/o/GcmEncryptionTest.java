/*
 * Runs GcmEncryptionKt.encrypt on a fixed AES-GCM key, IV, clear text and AAD. The returned
 * ciphertext and authentication tag must match the expected bytes exactly.
 */
package o;

import static org.junit.Assert.assertArrayEquals;

import com.nimbusds.jose.crypto.impl.AuthenticatedCipherText;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

import javax.crypto.spec.SecretKeySpec;

public class GcmEncryptionTest {
    /** Test case 4 of the GCM specification (McGrew and Viega): AES-128, 60 bytes of clear text, 20 bytes of AAD. */
    @Test
    public void encryptGivesTheCipherTextAndTagOfTheGcmTestVector() throws Exception {
        // A 16-byte key, so AES-128.
        SecretKeySpec key = new SecretKeySpec(Hex.decode("fe0dadcfc4cf3d2770a194efec452de2"), "AES");
        // A 12-byte IV, the 96-bit length GCM uses directly as the counter's start without hashing
        // it.
        byte[] iv = Hex.decode("cafebabefacedbaddecaf888");
        byte[] clearText = Hex.decode("d9313225f88406e5a55909c5aff5269a86a7a9531534f7da2e4c303d8a318a72"
                + "1c3c0c95956809532fcf0e2449a6b525b16aedf5aa0de657ba637b39");
        byte[] aad = Hex.decode("feedfacedeadbeeffeedfacedeadbeefabaddad2");

        // The result holds the ciphertext and the tag separately. GCM's counter mode keeps the
        // ciphertext the same 60-byte length as the clear text.
        AuthenticatedCipherText result = GcmEncryptionKt.encrypt(key, iv, clearText, aad);

        assertArrayEquals(Hex.decode("42831ec2217774244b7221b784d0d49ce3aa212f2c02a4e035c17e2329aca12e"
                + "21d514b25466931c7d8f6a5aac84aa051ba30b396a0aac973d58e091"), result.getCipherText());
        // A 16-byte (128-bit) tag.
        assertArrayEquals(Hex.decode("5bc94fbc3221a5db94fae95ae7121a47"), result.getAuthenticationTag());
    }
}
