/*
 * ASN.1 value pairing an object identifier with an optional second element, encoded as a DER
 * SEQUENCE of one or two items. from returns an existing instance as is, returns null for null,
 * and otherwise parses via ASN1Sequence.getInstance. Parsing requires size 1 or 2 and an OID
 * first. toASN1Primitive writes the OID and, when present, the second element, so a one-argument
 * instance encodes as a one-element sequence.
 */
package app;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERSequence;

public class ElementPair extends ASN1Object {
    public ElementPair(ASN1ObjectIdentifier format) {
        this.format = format;
    }

    public ElementPair(ASN1ObjectIdentifier format, ASN1Encodable chunk) {
        this.format = format;
        this.chunk = chunk;
    }

    // Accepts a sequence of one or two elements; the second one is optional
    private ElementPair(ASN1Sequence sequence) {
        // Empty sequences and those of three or more throw, e.g. size 3 gives "Bad sequence size:
        // 3".
        if (sequence.size() < 1 || sequence.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        // Throws if element 0 is not an object identifier.
        this.format = ASN1ObjectIdentifier.getInstance(sequence.getObjectAt(0));
        this.chunk = sequence.size() == 2 ? sequence.getObjectAt(1) : null;
    }

    /**
     * Unwraps the tagged object into a sequence and parses it through from.
     */
    public static ElementPair fromAttributes(ASN1TaggedObject tagged, boolean explicit) {
        // The explicit flag is passed through unchanged to ASN1Sequence.fromTagged.
        return from(ASN1Sequence.getInstance(tagged, explicit));
    }

    public static ElementPair from(Object obj) {
        if (obj instanceof ElementPair) {
            return (ElementPair) obj;
        }
        if (obj != null) {
            return new ElementPair(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Capacity 2 matches the most elements this value can hold.
        ASN1EncodableVector exifAttributes = new ASN1EncodableVector(2);
        exifAttributes.add(this.format);
        ASN1Encodable element = this.chunk;
        if (element != null) {
            exifAttributes.add(element);
        }
        return new DERSequence(exifAttributes);
    }

    public ASN1ObjectIdentifier getFormat() {
        return this.format;
    }

    public ASN1Encodable getChunk() {
        return this.chunk;
    }

    private ASN1ObjectIdentifier format;

    private ASN1Encodable chunk;
}
