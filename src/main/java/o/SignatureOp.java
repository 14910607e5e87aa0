/*
 * Declares multiplying an elliptic-curve point by a BigInteger scalar.
 */
package o;

import org.bouncycastle.math.ec.ECPoint;
import java.math.BigInteger;

public interface SignatureOp {
    ECPoint multiply(ECPoint point, BigInteger k);
}
