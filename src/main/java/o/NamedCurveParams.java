/*
 * Elliptic-curve parameter spec that carries a name alongside the curve, point, order, cofactor
 * and seed passed to ECParameterSpec.
 */
package o;

import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import java.math.BigInteger;

public class NamedCurveParams extends ECParameterSpec {
  private String name;

  public NamedCurveParams(String name, ECCurve curve, ECPoint point, BigInteger order, BigInteger cofactor, byte[] seed) {
    super(curve, point, order, cofactor, seed);
    this.name = name;
  }

  public String getName() {
    return this.name;
  }
}
