package o;

import java.math.BigInteger;

/** Key parameters' base as o.ExtendedKeyParameters calls it: whether the key is private, and its x and y. */
public class BaseKeyParameters {
    private final boolean privateKey;
    private final BigInteger x;
    private final BigInteger y;

    public BaseKeyParameters(boolean privateKey, BigInteger x, BigInteger y) {
        this.privateKey = privateKey;
        this.x = x;
        this.y = y;
    }
}
