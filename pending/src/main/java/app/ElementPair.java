package app;

/**
 * Holds a required format element and an optional chunk, encoded as a sequence of one or two
 * elements.
 */
public class ElementPair extends EncodableObject {
    public ElementPair(FormatElement format) {
        this.format = format;
    }

    public ElementPair(FormatElement format, EncodableElement chunk) {
        this.format = format;
        this.chunk = chunk;
    }

    // Accepts a sequence of one or two elements; the second one is optional
    private ElementPair(ElementSequence sequence) {
        // Sequences with zero or more than two elements are rejected.
        if (sequence.size() < 1 || sequence.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        this.format = FormatElement.getInstance(sequence.getElementAt(0));
        this.chunk = sequence.size() == 2 ? sequence.getElementAt(1) : null;
    }

    public static ElementPair fromAttributes(TaggedElement tagged, boolean explicit) {
        // The explicit flag is passed through unchanged to ElementSequence.fromTagged.
        return from(ElementSequence.fromTagged(tagged, explicit));
    }

    public static ElementPair from(Object obj) {
        // Returns an existing ElementPair as is, and null for null; anything else is parsed as a
        // sequence.
        if (obj instanceof ElementPair) {
            return (ElementPair) obj;
        }
        if (obj != null) {
            return new ElementPair(ElementSequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public EncodedPrimitive toPrimitive() {
        // The chunk is omitted when null, so the output matches what the sequence constructor
        // accepts.
        ElementVector exifAttributes = new ElementVector(2);
        exifAttributes.add(this.format);
        EncodableElement element = this.chunk;
        if (element != null) {
            exifAttributes.add(element);
        }
        return new ExifInterface$1(exifAttributes);
    }

    public FormatElement getFormat() {
        return this.format;
    }

    public EncodableElement getChunk() {
        return this.chunk;
    }

    private FormatElement format;

    private EncodableElement chunk;
}
