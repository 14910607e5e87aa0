/*
 * Holds a sequence of three required elements (identifier, value, parameter), two optional
 * elements tagged [0] and [1], and an untagged trailing value. It can be built directly from its
 * parts or parsed from an ElementSequence, and toPrimitive writes the elements back in that same
 * fixed order.
 */
package core;

import java.util.Enumeration;

public class ValueSequence extends EncodableObject implements ObjectIdentifiers {
    private EncodedParameter parameter;
    private EncodedValue trailingValue;
    private EncodedValue tagZeroValue;
    private EncodedValue tagOneValue;
    private EncodedValue value;
    private IdentifierValue identifier;

    public ValueSequence(IdentifierValue identifier, EncodedValue value, EncodedParameter parameter, EncodedValue tagZeroValue, EncodedValue tagOneValue, EncodedValue trailingValue) {
        this.identifier = identifier;
        this.value = value;
        this.parameter = parameter;
        this.tagZeroValue = tagZeroValue;
        this.tagOneValue = tagOneValue;
        this.trailingValue = trailingValue;
    }

    /**
     * Reads the first three elements by position, so fewer than three elements makes nextElement
     * throw, and a wrong element type makes a cast fail.
     */
    public ValueSequence(ElementSequence seq) {
        Enumeration e = seq.getObjects();
        this.identifier = (IdentifierValue) e.nextElement();
        this.value = (EncodedValue) e.nextElement();
        this.parameter = EncodedParameter.valueOf(e.nextElement());
        // A repeated tag or a second untagged element overwrites the value read earlier, so the
        // last one wins.
        while (e.hasMoreElements()) {
            EncodedPrimitive o = (EncodedPrimitive) e.nextElement();
            // Optional elements are tagged [0] and [1]; the untagged one is the trailing value
            if (o instanceof TaggedPrimitive) {
                TaggedPrimitive taggedObject = (TaggedPrimitive) o;
                switch (taggedObject.getTagNumber()) {
                    case 0:
                        this.tagZeroValue = EncodedValue.fromTagged(taggedObject, false);
                        break;
                    case 1:
                        this.tagOneValue = EncodedValue.fromTagged(taggedObject, false);
                        break;
                    default:
                        // Any tag other than 0 or 1 rejects the whole sequence.
                        throw new IllegalArgumentException("unknown tag value " + taggedObject.getTagNumber());
                }
            } else {
                this.trailingValue = (EncodedValue) o;
            }
        }
    }

    /**
     * Returns the same instance when given one, parses any other non-null object as an
     * ElementSequence, and maps null to null.
     */
    public static ValueSequence getInstance(Object obj) {
        if (obj instanceof ValueSequence) {
            return (ValueSequence) obj;
        }
        if (obj != null) {
            return new ValueSequence(ElementSequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public EncodedPrimitive toPrimitive() {
        // Capacity 6 covers the most elements a sequence can have: three required, two tagged, one
        // trailing.
        PrimitiveVector vector = new PrimitiveVector(6);
        vector.add(this.identifier);
        vector.add(this.value);
        vector.add(this.parameter);
        // Tagged elements are written only when set, and tag 0 always comes before tag 1 whatever
        // order they were parsed in.
        if (this.tagZeroValue != null) {
            vector.add(new TaggedElement(false, 0, this.tagZeroValue));
        }
        if (this.tagOneValue != null) {
            vector.add(new TaggedElement(false, 1, this.tagOneValue));
        }
        vector.add(this.trailingValue);
        return new DefiniteSequence(vector);
    }

    public EncodedValue getTagOneValue() {
        return this.tagOneValue;
    }

    public EncodedValue getTagZeroValue() {
        return this.tagZeroValue;
    }
}
