/*
 * Holds one key and one value and converts to and from a two-element ASN.1 sequence. The private
 * constructor reads the key from a tagged first element and the value from the second element.
 * toPrimitive writes the key and then the value back out.
 */
package app;

import java.util.Enumeration;

public class ContainerEntry extends Asn1Object
        implements ContainerSerializable {
    private EntryKey key;
    private EntryValue value;

    private ContainerEntry(Asn1Sequence sequence) {
        Enumeration e = sequence.getObjects();

        // The first element must be a tagged object that wraps a sequence, otherwise the cast
        // fails.
        Asn1Sequence s = Asn1Sequence.getInstance((Object) ((TaggedObject) e.nextElement()).getObject());

        // a key with the known identifier carries its data as the second element
        if (s.getObjectAt(0).equals(KEY_IDENTIFIER)) {
            key = new EntryKey(KEY_IDENTIFIER, KeyData.getInstance(s.getObjectAt(1)));
        } else {
            key = EntryKey.getInstance(s);
        }
        value = EntryValue.getInstance(e.nextElement());
    }

    public ContainerEntry(EntryKey key, EntryValue value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Returns an existing entry unchanged, parses any other non-null object as a sequence, and
     * returns null for null.
     */
    public static ContainerEntry from(Object o) {
        if (o instanceof ContainerEntry) {
            return (ContainerEntry) o;
        } else if (o != null) {
            return new ContainerEntry(Asn1Sequence.getInstance(o));
        }

        return null;
    }

    public EntryKey getKey() {
        return key;
    }

    public EntryValue getValue() {
        return value;
    }

    @Override
    public Asn1Primitive toPrimitive() {
        EncodableVector v = new EncodableVector(2);

        v.add(key);
        v.add(value);

        return new ExifMetadata(v);
    }
}
