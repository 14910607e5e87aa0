/*
 * Pins PKCE generation to fixed input by registering a JCA provider whose SecureRandom returns a
 * known 32-byte sequence. The test then checks the generated verifier, and the challenge method
 * and challenge placed in the returned Bundle.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.security.Provider;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;
import java.security.Security;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PkceGeneratorTest {
    /** The 32 octets of RFC 7636, appendix B, handed out as the "random" bytes. */
    public static class Rfc7636Random extends SecureRandomSpi {
        @Override
        protected void engineSetSeed(byte[] seed) {
        }

        @Override
        protected void engineNextBytes(byte[] bytes) {
            // Each call starts again from the first octet, so repeated calls return the same
            // prefix. A request longer than the 32 entries would index past the array.
            int[] octets = {116, 24, 223, 180, 151, 153, 224, 37, 79, 250, 96, 125, 216, 173, 187, 186,
                    22, 212, 37, 77, 105, 214, 191, 240, 91, 88, 5, 88, 83, 132, 141, 121};
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) octets[i];
        }

        @Override
        protected byte[] engineGenerateSeed(int n) {
            return new byte[n];
        }
    }

    /**
     * The initializer of the anonymous subclass registers Rfc7636Random as the SecureRandom
     * algorithm this provider offers.
     */
    private static final Provider VECTOR = new Provider("Rfc7636Vector", "1", "") {
        {
            put("SecureRandom.Rfc7636", Rfc7636Random.class.getName());
        }
    };

    @After
    public void removeProvider() {
        // Removing the provider after each test keeps later tests in the JVM from drawing these
        // fixed bytes.
        Security.removeProvider(VECTOR.getName());
    }

    @Test
    public void challengeBundleFollowsTheRfc7636Example() {
        // Position 1 gives the provider top precedence, so a SecureRandom created without a named
        // algorithm is served by Rfc7636Random.
        Security.insertProviderAt(VECTOR, 1);
        PkceGenerator generator = PkceGenerator.getInstance();

        Bundle bundle = generator.createChallengeBundle();

        // The verifier has 43 characters, the unpadded Base64url length of 32 bytes.
        assertEquals("dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk", generator.getCodeVerifier());
        assertEquals("S256", bundle.getString("code_challenge_method"));
        assertEquals("E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM", bundle.getString("code_challenge"));
    }
}
