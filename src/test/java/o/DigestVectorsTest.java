package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import app.MD5Digest;

import core.Sha256Hash;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class DigestVectorsTest {
    private static byte[] hash(org.bouncycastle.crypto.Digest digest, String message) {
        byte[] in = message.getBytes(StandardCharsets.US_ASCII);
        digest.update(in, 0, in.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }

    /** FIPS 180-2, appendix C.1: SHA-512 of "abc". */
    @Test
    public void sha512OfAbcIsTheFipsVector() {
        assertArrayEquals(Hex.decode("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
                + "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f"), hash(new Sha512Digest(), "abc"));
    }

    /** GB/T 32905-2016, example 1: SM3 of "abc"; a copy taken mid-message finishes the same way. */
    @Test
    public void sm3OfAbcIsTheStandardVector() {
        SM3Digest digest = new SM3Digest();
        digest.update((byte) 'a');
        SM3Digest copy = (SM3Digest) digest.copy();
        byte[] expected = Hex.decode("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0");
        assertArrayEquals(expected, hash(digest, "bc"));
        assertArrayEquals(expected, hash(copy, "bc"));
    }

    /** FIPS 180-2, appendix B.2: SHA-256 of the 56-byte message, whose length goes into a second block. */
    @Test
    public void sha256OfTheTwoBlockMessageIsTheFipsVector() {
        assertArrayEquals(Hex.decode("248d6a61d20638b8e5c026930c3e6039a33ce45964ff2167f6ecedd419db06c1"),
                hash(new Sha256Hash(), "abcdbcdecdefdefgefghfghighijhijkijkljklmklmnlmnomnopnopq"));
    }

    /** RFC 1321, appendix A.5: MD5 of "" and of the 80 digits; a copy taken mid-message finishes the same way. */
    @Test
    public void md5IsTheRfc1321TestSuite() {
        assertArrayEquals(Hex.decode("d41d8cd98f00b204e9800998ecf8427e"), hash(new MD5Digest(), ""));
        String digits = "1234567890".repeat(8);
        MD5Digest digest = new MD5Digest();
        digest.update((byte) '1');
        MD5Digest copy = (MD5Digest) digest.copy();
        byte[] expected = Hex.decode("57edf4a22be3c955ac49da2e2107b67a");
        assertArrayEquals(expected, hash(digest, digits.substring(1)));
        assertArrayEquals(expected, hash(copy, digits.substring(1)));
    }

    /** FIPS 202 (NIST example values): SHAKE256 of the empty message, its first 160 bits as the fingerprint. */
    @Test
    public void fingerprintIsTheShake256Vector() {
        assertEquals("46:b9:dd:2b:0b:a8:8d:13:23:3b:3f:eb:74:3e:eb:24:3f:cd:52:ea", new DigestFingerprint(new byte[0]).toString());
    }
}
