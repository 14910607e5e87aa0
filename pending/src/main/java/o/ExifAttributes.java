/*
 * Converts between an encoded element sequence and a required title plus an optional tagged
 * titleRes, reading through from() and writing back through toPrimitive().
 */
package o;

public class ExifAttributes extends EncodableObject {
    ElementValue title;
    OptionalElement titleRes;

    private ExifAttributes(ElementSequence data) {
        this.title = ElementValue.from(data.get(0));
        // The second element is read as tagged only when there are exactly two; any other size
        // leaves titleRes null.
        if (data.size() == 2) {
            this.titleRes = OptionalElement.from((TaggedElement) data.get(1), true);
        }
    }

    public static ExifAttributes from(Object object) {
        if (object instanceof ExifAttributes) {
            return (ExifAttributes) object;
        }
        // An existing instance is returned as is, and null input yields null rather than an
        // object.
        if (object != null) {
            return new ExifAttributes(ElementSequence.from(object));
        }
        return null;
    }

    @Override
    public PrimitiveValue toPrimitive() {
        ElementList components = new ElementList(2);
        components.add(this.title);
        if (this.titleRes != null) {
            // titleRes is re-wrapped with tag number 0 and the same true flag used when reading
            // it.
            components.add(new TaggedWrapper(true, 0, this.titleRes));
        }
        return new ExifInterface$1(components);
    }
}
