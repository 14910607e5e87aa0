/*
 * Wraps a public value y and, when group parameters are given, rejects at construction any y out
 * of range or outside the subgroup by throwing IllegalArgumentException.
 */
package o;

import java.math.BigInteger;

public class DhPublicValue
   extends AbstractKey
{
   private static final BigInteger		ONE = BigInteger.valueOf(1);
   private static final BigInteger		TWO = BigInteger.valueOf(2);

	private BigInteger publicValue;

	public DhPublicValue(final BigInteger publicValue, final PublicKeyParams params) {
		super(false, params);
		this.publicValue = validatePublicValue(publicValue, params);
	}

	// With group parameters given, y must satisfy 2 <= y <= p - 2 and y^q mod p == 1.
	private static BigInteger validatePublicValue(final BigInteger publicValue, final PublicKeyParams params) {
		// With null params no check runs, and any value, null included, is stored as given.
		if (params != null) {
			if (TWO.compareTo(publicValue) > 0 || params.getPrime().subtract(TWO).compareTo(publicValue) < 0
					|| !ONE.equals(publicValue.modPow(params.getSubgroupOrder(), params.getPrime()))) {
				throw new IllegalArgumentException("y value does not appear to be in correct group");
			}
		}
		return publicValue;
	}

	public BigInteger getPublicValue() {
		return this.publicValue;
	}
}
