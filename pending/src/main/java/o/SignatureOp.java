package o;

import java.math.BigInteger;

/**
 * Multiplies a curve point by the scalar k.
 */
public interface SignatureOp {
    CurvePoint multiply(CurvePoint point, BigInteger k);
}
