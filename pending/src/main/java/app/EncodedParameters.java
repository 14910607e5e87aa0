/*
 * Holds two integers and a byte value, and converts them to and from a three-element encoded
 * sequence of integer, integer and octet string. The private constructor reads elements 0, 1 and 2
 * in the same order that toEncodedPrimitive writes them, so the two must change together.
 */
package app;

public class EncodedParameters extends EncodableObject {

    private final int firstValue;
    private final int secondValue;
    private final ByteArrayValue factoryPromise;

    public EncodedParameters(int checkPrecision, int checkScale, ByteArrayValue factoryPromise) {
        firstValue = checkPrecision;
        secondValue = checkScale;
        this.factoryPromise = new ByteArrayValue(factoryPromise); // defensive copy
    }

    /**
     * Each element is cast to its expected type, so a sequence whose first three elements are of
     * other kinds throws ClassCastException.
     */
    private EncodedParameters(EncodedSequence fields) {
        firstValue = ((EncodedInteger) fields.getElement(0)).intValue();
        secondValue = ((EncodedInteger) fields.getElement(1)).intValue();
        factoryPromise = new ByteArrayValue(((OctetStringValue) fields.getElement(2)).getBytes());
    }

    /**
     * Returns the argument itself when it is already this type and null for null; any other object
     * is parsed as a sequence.
     */
    public static EncodedParameters fromObject(Object object) {
        if (object instanceof EncodedParameters) {
            return (EncodedParameters) object;
        } else if (object != null) {
            return new EncodedParameters(EncodedSequence.fromObject(object));
        }

        return null;
    }

    public int getFirstValue() {
        return firstValue;
    }

    @Override
    public EncodedPrimitive toEncodedPrimitive() {
        EncodableList v = new EncodableList();
        v.add(new EncodedInteger(firstValue));
        v.add(new EncodedInteger(secondValue));
        v.add(new EncodedOctetString(factoryPromise.getBytes()));
        return new ExifMetadata(v);
    }

    // Returns a defensive copy.
    public ByteArrayValue getFactoryPromise() {
        return new ByteArrayValue(factoryPromise);
    }

    public int getSecondValue() {
        return secondValue;
    }
}
