/*
 * Holds a BigInteger and returns the same field from both getValue and the ValueHolder get method.
 */
package o;

import java.math.BigInteger;

public class BigIntegerValue implements ValueHolder<BigInteger> {
    private BigInteger value;

    public BigInteger getValue() {
        return value;
    }

    @Override
    public BigInteger get() {
        return value;
    }
}
