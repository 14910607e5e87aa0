/*
 * Pairs a BigInteger with a KeyDomain. Both are set once in the constructor without validation, so
 * either may be null.
 */
package o;

import java.math.BigInteger;

public class BigIntegerKey
{
    protected final BigInteger bigInteger;
    protected final KeyDomain resume;
    
    public BigIntegerKey(final BigInteger bigInteger, final KeyDomain resume) {
        this.bigInteger = bigInteger;
        this.resume = resume;
    }
    
    public KeyDomain getResume() {
        return this.resume;
    }
    
    public BigInteger getValue() {
        return this.bigInteger;
    }
}
