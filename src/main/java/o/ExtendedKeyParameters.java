/*
 * Holds key parameters. x and y go to BaseKeyParameters together with true, and the other six
 * BigIntegers are stored and returned unchanged by their getters.
 */
package o;

import java.math.BigInteger;

public class ExtendedKeyParameters
extends BaseKeyParameters {
    private BigInteger g;
    private BigInteger p;
    private BigInteger s;
    private BigInteger h;
    private BigInteger n;
    private BigInteger q;

    /**
     * The argument order is x, g, y, p, s, h, n, q, so callers must pass the values in exactly
     * this order.
     */
    public ExtendedKeyParameters(BigInteger x, BigInteger g, BigInteger y, BigInteger p, BigInteger s, BigInteger h, BigInteger n, BigInteger q) {
        super(true, x, y);
        this.g = g;
        this.p = p;
        this.s = s;
        this.h = h;
        this.n = n;
        this.q = q;
    }

    public BigInteger getH() {
        return this.h;
    }

    public BigInteger getS() {
        return this.s;
    }

    public BigInteger getN() {
        return this.n;
    }

    public BigInteger getQ() {
        return this.q;
    }

    public BigInteger getP() {
        return this.p;
    }

    public BigInteger getG() {
        return this.g;
    }
}
