/*
 * Elliptic-curve endomorphism that can also split a BigInteger into several BigIntegers.
 */
package o;
import org.bouncycastle.math.ec.endo.ECEndomorphism;

import java.math.BigInteger;

public interface BigIntegerSplitter extends ECEndomorphism {
    BigInteger[] split(BigInteger bigInteger);
}
