/*
 * Checks that Digests.createDigest returns a working SHA-256 digester, and that an unknown
 * algorithm's NoSuchAlgorithmException escapes unwrapped.
 */
package o;

import static org.junit.Assert.assertArrayEquals;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class DigestsTest {
    /** FIPS 180-2, appendix B.1: SHA-256 of "abc". */
    @Test
    public void sha256OfAbcIsTheFipsVector() {
        Digester digester = Digests.createDigest("SHA-256");
        byte[] input = "xabcx".getBytes(StandardCharsets.US_ASCII);
        // Offset 1 and length 3 pick "abc" out of "xabcx", so the vector holds only if update
        // honors the range.
        digester.update(input, 1, 3);
        assertArrayEquals(Hex.decode("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad"),
                digester.digest());
    }

    @Test(expected = NoSuchAlgorithmException.class)
    public void anUnknownAlgorithmThrowsUnwrapped() {
        Digests.createDigest("SHA-999");
    }
}
