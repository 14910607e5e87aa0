/*
 * Integer division of BigIntegers under a caller-chosen RoundingMode.
 */
package o;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public final class BigDivision {
    static {
        new BigInteger("", 16);
    }

    /**
     * Scale 0 rounds the quotient to a whole number, so 7/2 gives 4 with HALF_UP and 3 with FLOOR.
     */
    public static BigInteger divideToInteger(BigInteger bigInteger, BigInteger bigInteger2, RoundingMode roundingMode) {
        return new BigDecimal(bigInteger).divide(new BigDecimal(bigInteger2), 0, roundingMode).toBigIntegerExact();
    }
}
