/*
 * Exposes a BigInteger value through a read-only getter on top of ParameterBase.
 */
package o;

import java.math.BigInteger;

public class BigIntegerHolder extends ParameterBase {
    private BigInteger value;

    public BigInteger getValue() {
        return this.value;
    }
}
