/*
 * Holds a non-negative CRL number and encodes it as an ASN.1 INTEGER.
 */
package core;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.util.BigIntegers;

public class CrlNumber extends ASN1Object {
    private BigInteger crlNumber;

    public CrlNumber(BigInteger bigInteger) {
        // Rejects only negative values, so zero is accepted. For example, -1 throws while 0 is
        // stored. A null argument makes compareTo throw a NullPointerException.
        if (BigIntegers.ZERO.compareTo(bigInteger) > 0) {
            throw new IllegalArgumentException("Invalid CRL number : not in (0..MAX)");
        }
        this.crlNumber = bigInteger;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new ASN1Integer(this.crlNumber);
    }

    public BigInteger getCrlNumber() {
        return this.crlNumber;
    }

    @Override
    public String toString() {
        return "CRLNumber: " + getCrlNumber();
    }
}
