package o;

import java.math.BigInteger;

/**
 * Holder that exposes its BigInteger through getValue.
 */
public class BigIntegerValue extends ValueHolder {
    private BigInteger value;

    public BigInteger getValue() {
        return value;
    }
}
