/*
 * An ECParameterSpec that also records a curve name, readable through getCurveName.
 */
package o;

import java.math.BigInteger;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public class NamedCurveSpec extends ECParameterSpec {
    private String curveName;

    public NamedCurveSpec(String curveName2, EllipticCurve ellipticCurve, ECPoint ecPoint, BigInteger bigInteger, BigInteger bigInteger2) {
        // The cofactor BigInteger is narrowed with intValue, which keeps only its low 32 bits.
        super(ellipticCurve, ecPoint, bigInteger, bigInteger2.intValue());
        this.curveName = curveName2;
    }

    public String getCurveName() {
        return this.curveName;
    }
}
