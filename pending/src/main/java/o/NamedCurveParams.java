package o;

import java.math.BigInteger;

/**
 * Curve parameters tagged with a name, which is set once in the constructor and has no setter.
 */
public class NamedCurveParams extends CurveParams {
  private String name;

  public NamedCurveParams(String name, Curve curve, CurvePoint point, BigInteger order, BigInteger cofactor, byte[] seed) {
    super(curve, point, order, cofactor, seed);
    this.name = name;
  }

  public String getName() {
    return this.name;
  }
}
