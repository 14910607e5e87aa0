/*
 * Checks JwkThumbprints.thumbprint with a fixed RSA key. It must return the expected base64url
 * SHA-256 thumbprint, and an unknown hash name must raise JOSEException.
 */
package o;

import static org.junit.Assert.assertEquals;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jwk.RSAKey;

import org.junit.Test;

public class JwkThumbprintsTest {
    /** The RSA key of RFC 7638, section 3.1. */
    private static RSAKey rfc7638Key() throws Exception {
        // The JSON also has alg and kid. The thumbprint hashes only the required members (e, kty,
        // n), so these extra members must not change it.
        return RSAKey.parse("{\"kty\":\"RSA\",\"e\":\"AQAB\",\"alg\":\"RS256\",\"kid\":\"2011-04-29\",\"n\":\""
                + "0vx7agoebGcQSuuPiLJXZptN9nndrQmbXEps2aiAFbWhM78LhWx4cbbfAAtVT86zwu1RK7aPFFxuhDR1L6tSoc_BJECPebWKRXjB"
                + "ZCiFV4n3oknjhMstn64tZ_2W-5JsGY4Hc5n9yBXArwl93lqt7_RN5w6Cf0h4QyQ5v-65YGjQR0_FDW2QvzqY368QQMicAtaSqzs8"
                + "KJZgnYb9c7d0zgdAZHzu6qMQvRL5hajrn1n91CbOpbISD08qNLyrdkt-bFTWhAI4vMQFh6WeZu0fM4lFd2NcRwr3XPksINHaQ-G_"
                + "xBniIqbw0Ls1jF44-csFCur-kEgU8awapJzKnqDKgw\"}");
    }

    @Test
    public void sha256ThumbprintIsTheRfc7638One() throws Exception {
        // 43 characters: the 32-byte digest in base64url with no padding.
        assertEquals("NzbLsXh8uDCcd-6MNwXF4W_7noWXFZAfHkxZsRGC9Xs",
                JwkThumbprints.thumbprint("SHA-256", rfc7638Key()).toString());
    }

    @Test(expected = JOSEException.class)
    public void anUnknownHashAlgorithmIsAJoseException() throws Exception {
        // The lookup failure for an unknown digest name must surface as JOSEException and not as a
        // checked exception of another type.
        JwkThumbprints.thumbprint("SHA-999", rfc7638Key());
    }
}
