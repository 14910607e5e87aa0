package o;

import java.math.BigInteger;

public interface BigIntegerSplitter extends NumberOperation {
    BigInteger[] split(BigInteger bigInteger);
}
