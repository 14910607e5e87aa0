/*
 * Static helpers for DSA keys: a Bouncy Castle Fingerprint string over a value and its domain
 * parameters, conversion of DSAParams into PublicKeyParams, and a check of an ASN.1 identifier
 * against three DSA algorithm identifiers.
 */
package o;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Fingerprint;

public class DsaKeyUtils {

    public static final ASN1ObjectIdentifier[] FORMATS = {X9ObjectIdentifiers.id_dsa, OIWObjectIdentifiers.dsaWithSHA1, X9ObjectIdentifiers.id_dsa_with_sha1};

    public static String toDsaString(BigInteger bigInteger, final DSAParams params) {
        // Hashes the two's-complement bytes of the value, then P, Q and G in that order; changing
        // the order changes the result.
        return new Fingerprint(Arrays.concatenate(bigInteger.toByteArray(), params.getP().toByteArray(), params.getQ().toByteArray(), params.getG().toByteArray())).toString();
    }

    public static PublicKeyParams toDomainParams(DSAParams params) {
        if (params != null) {
            return new PublicKeyParams(params.getP(), params.getQ(), params.getG());
        }
        return null;
    }


    /**
     * A null format throws NullPointerException from format.equals rather than returning false.
     */
    public static boolean containsFormat(ASN1ObjectIdentifier format) {
        int i = 0;
        while (i != FORMATS.length) {
            if (format.equals(FORMATS[i])) {
                return true;
            }
            i++;
        }
        return false;
    }
}
