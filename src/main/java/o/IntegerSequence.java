/*
 * Bouncy Castle ASN1Object for a DER SEQUENCE holding one OCTET STRING followed by three or four
 * INTEGERs. from() parses ASN.1 input into it, and the public constructors build it from values.
 * toASN1Primitive writes the same layout back and leaves out the last INTEGER when fourth is null.
 * The byte array is cloned on the way in and on the way out.
 */
package o;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

public class IntegerSequence
        extends ASN1Object {
    private final byte[] encoded;
    private final BigInteger first;
    private final BigInteger second;
    private final BigInteger third;
    private final BigInteger fourth;

    private IntegerSequence(ASN1Sequence sequence) {
        // Only sizes 4 and 5 pass; for example, a 3-element sequence throws "invalid sequence:
        // size = 3".
        if (sequence.size() != 4 && sequence.size() != 5) {
            StringBuilder stringBuilder =
                new StringBuilder("invalid sequence: size = ").append(sequence.size());
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        // Element order is fixed: the octets at index 0, then the integers at 1, 2, 3 and, when
        // present, 4.
        this.encoded = Arrays.clone(ASN1OctetString.getInstance((Object)sequence.getObjectAt(0)).getOctets());
        this.first = ASN1Integer.getInstance((Object)sequence.getObjectAt(1)).getValue();
        this.second = ASN1Integer.getInstance((Object)sequence.getObjectAt(2)).getValue();
        this.third = ASN1Integer.getInstance((Object)sequence.getObjectAt(3)).getValue();
        // the fourth element is optional
        this.fourth = sequence.size() == 5
                             ? ASN1Integer.getInstance((Object)sequence.getObjectAt(4)).getValue()
                             : null;
    }

    /**
     * This overload always sets fourth, so its encoding always has five elements.
     */
    public IntegerSequence(byte[] encoded, int first, int second, int third, int fourth) {
        this(encoded, BigInteger.valueOf(first), BigInteger.valueOf(second), BigInteger.valueOf(third),
             BigInteger.valueOf(fourth));
    }

    /**
     * Passing null for fourth gives the four-element form. The BigInteger values are stored as
     * given.
     */
    public IntegerSequence(
        byte[] encoded, BigInteger first, BigInteger second, BigInteger third,
        BigInteger fourth) {
        this.encoded = Arrays.clone(encoded);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * An IntegerSequence is returned as is and null gives null. Anything else goes through
     * ASN1Sequence.getInstance and then the constructor's size check.
     */
    public static IntegerSequence from(Object object) {
        if (object instanceof IntegerSequence) {
            return (IntegerSequence)object;
        }
        if (object != null) {
            return new IntegerSequence(ASN1Sequence.getInstance(object));
        }
        return null;
    }

    public BigInteger getSecond() {
        return this.second;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Capacity 5 covers the larger form. The order matches the parsing constructor, so
        // from(toASN1Primitive()) rebuilds equal fields.
        ASN1EncodableVector vector = new ASN1EncodableVector(5);
        vector.add(new DEROctetString(this.encoded));
        vector.add(new ASN1Integer(this.first));
        vector.add(new ASN1Integer(this.second));
        vector.add(new ASN1Integer(this.third));
        // A null fourth, from a parsed four-element sequence or the BigInteger constructor,
        // encodes as four elements.
        if (this.fourth != null) {
            vector.add(new ASN1Integer(this.fourth));
        }
        return new DERSequence(vector);
    }

    /**
     * Null when the sequence had only four elements.
     */
    public BigInteger getFourth() {
        return this.fourth;
    }

    public BigInteger getFirst() {
        return this.first;
    }

    public BigInteger getThird() {
        return this.third;
    }

    public byte[] getEncoded() {
        return Arrays.clone(this.encoded);
    }
}
