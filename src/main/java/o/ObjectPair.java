/*
 * ASN.1 value holding two INTEGERs, encoded with Bouncy Castle as a DER SEQUENCE of first then
 * second. getInstance accepts an existing ObjectPair as is, parses anything else through
 * ASN1Sequence.getInstance, and returns null for null. toASN1Primitive writes the fields back in
 * the same order, so decoding and re-encoding keep first and second in place.
 */
package o;

import java.math.BigInteger;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class ObjectPair extends ASN1Object {

    ASN1Integer first;
    ASN1Integer second;

    public ObjectPair(BigInteger first, BigInteger second) {
        this.first = new ASN1Integer(first);
        this.second = new ASN1Integer(second);
    }

    private ObjectPair(ASN1Sequence seq) {
        // Takes the first two elements in order: a non-INTEGER element throws ClassCastException,
        // too few elements fail in nextElement, and extra elements are ignored.
        Enumeration e = seq.getObjects();
        first = (ASN1Integer) e.nextElement();
        second = (ASN1Integer) e.nextElement();
    }

    /**
     * Returns the same instance rather than a copy when given an ObjectPair.
     */
    public static ObjectPair getInstance(Object obj) {
        if (obj instanceof ObjectPair) {
            return ((ObjectPair) obj);
        } else if (obj != null) {
            return new ObjectPair(
                    ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    public BigInteger getFirstValue() {
        return first.getValue();
    }

    public BigInteger getSecondValue() {
        return second.getValue();
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Element order here must match the parsing constructor, which reads first before second.
        ASN1EncodableVector sequenceBuilder = new ASN1EncodableVector(2);
        sequenceBuilder.add(first);
        sequenceBuilder.add(second);
        return new DERSequence(sequenceBuilder);
    }
}
