/*
 * Encodes a two-part structure: an integer, then a FieldValue. toPrimitive writes them in that
 * order. The private constructor reads them back from positions 0 and 1.
 */
package o;

public class CustomAnimations extends EncodableStructure {
    private final FieldValue handlingImpl;
    private final IntegerValue dataFormat;

    public CustomAnimations(FieldValue type) {
        this.handlingImpl = type;
        // The integer is fixed at zero for values built from a FieldValue.
        this.dataFormat = new IntegerValue(0L);
    }

    private CustomAnimations(ValueSequence attributes) {
        this.dataFormat = IntegerValue.from(attributes.get(0));
        this.handlingImpl = FieldValue.from(attributes.get(1));
    }

    public FieldValue getHandlingImpl() {
        return this.handlingImpl;
    }

    @Override
    public PrimitiveValue toPrimitive() {
        ValueVector builder = new ValueVector();
        builder.add(this.dataFormat);
        builder.add(this.handlingImpl);
        return new ExifInterface$1(builder);
    }

    /**
     * Returns an existing instance as is, parses any other non-null object as a sequence, and
     * returns null for null.
     */
    public static final CustomAnimations from(Object body) {
        if (body instanceof CustomAnimations) {
            return (CustomAnimations) body;
        }
        if (body != null) {
            return new CustomAnimations(ValueSequence.from(body));
        }
        return null;
    }
}
