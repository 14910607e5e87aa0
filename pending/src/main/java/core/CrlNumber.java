package core;

import java.math.BigInteger;

public class CrlNumber extends EncodableObject {
    private BigInteger crlNumber;

    public CrlNumber(BigInteger bigInteger) {
        // Only negative values throw; zero passes because compareTo returns 0 for it.
        if (BigIntegerConstants.ZERO.compareTo(bigInteger) > 0) {
            throw new IllegalArgumentException("Invalid CRL number : not in (0..MAX)");
        }
        this.crlNumber = bigInteger;
    }

    @Override
    public EncodedPrimitive toPrimitive() {
        return new EncodedInteger(this.crlNumber);
    }

    public BigInteger getCrlNumber() {
        return this.crlNumber;
    }

    @Override
    public String toString() {
        return "CRLNumber: " + getCrlNumber();
    }
}
