package o;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;

public class DsaKeyUtils {

    public static final KeyFormat[] FORMATS = {StandardKeyFormats.dsa, SignatureKeyFormats.dsa, StandardKeyFormats.dsaWithHash};

    /**
     * The fingerprint covers the key bytes, then P, Q and G, in that order; reordering the
     * concatenation changes every resulting string.
     */
    public static String toDsaString(BigInteger bigInteger, final DSAParams params) {
        return new KeyFingerprint(ByteArrays.concat(bigInteger.toByteArray(), params.getP().toByteArray(), params.getQ().toByteArray(), params.getG().toByteArray())).toString();
    }

    public static DsaDomainParams toDomainParams(DSAParams params) {
        // Null params yield null instead of throwing.
        if (params != null) {
            return new DsaDomainParams(params.getP(), params.getQ(), params.getG());
        }
        return null;
    }


    /**
     * Linear scan of the three FORMATS; a null format throws on the first matches call.
     */
    public static boolean containsFormat(KeyFormat format) {
        int i = 0;
        while (i != FORMATS.length) {
            if (format.matches((FormatDescriptor) FORMATS[i])) {
                return true;
            }
            i++;
        }
        return false;
    }
}
