/*
 * Holds four settings: two implementation descriptors and two format values, each starting from a
 * shared default. wrap returns an existing instance unchanged, builds one from any other non-null
 * object by reading it as an element sequence, and returns null for null. The sequence constructor
 * overrides fields by tag numbers 0 to 3. toPrimitive does the reverse, emitting a tagged entry
 * only for fields that differ from their defaults, so a set holding only defaults encodes as an
 * empty vector.
 */
package app;

public class TaggedParameterSet extends EncodableObject {
    public static final ImplDescriptor DEFAULT_VALUES = new ImplDescriptor(IdentifierConstants.PRIMARY, EmptyParameters.INSTANCE);
    /**
     * The default implementation descriptor nests the default values descriptor, so the two
     * defaults are linked.
     */
    public static final ImplDescriptor DEFAULT_IMPL = new ImplDescriptor(ContainerSerializable.IDENTIFIER, DEFAULT_VALUES);
    public static final FormatValue DEFAULT_FORMAT_20 = new FormatValue(20L);
    public static final FormatValue DEFAULT_FORMAT_1 = new FormatValue(1L);
    private ImplDescriptor impl;
    private ImplDescriptor valuesImpl;
    private FormatValue quaternaryFormat;
    private FormatValue tertiaryFormat;

    public static TaggedParameterSet wrap(Object obj) {
        if (obj instanceof TaggedParameterSet) {
            return (TaggedParameterSet) obj;
        }
        if (obj != null) {
            // Any non-null object that is not already a set is read as an element sequence;
            // elements that are not tagged elements fail on the cast in the constructor.
            return new TaggedParameterSet(ElementSequence.of(obj));
        }
        return null;
    }

    public TaggedParameterSet() {
        this.valuesImpl = DEFAULT_VALUES;
        this.impl = DEFAULT_IMPL;
        this.tertiaryFormat = DEFAULT_FORMAT_20;
        this.quaternaryFormat = DEFAULT_FORMAT_1;
    }

    public TaggedParameterSet(ImplDescriptor valuesImpl, ImplDescriptor impl, FormatValue tertiaryFormat, FormatValue quaternaryFormat) {
        this.valuesImpl = valuesImpl;
        this.impl = impl;
        this.tertiaryFormat = tertiaryFormat;
        this.quaternaryFormat = quaternaryFormat;
    }

    private TaggedParameterSet(ElementSequence sequence) {
        this.valuesImpl = DEFAULT_VALUES;
        this.impl = DEFAULT_IMPL;
        this.tertiaryFormat = DEFAULT_FORMAT_20;
        this.quaternaryFormat = DEFAULT_FORMAT_1;
        // Each element carries a tag number that selects the field it overrides.
        for (int i = 0; i != sequence.size(); i++) {
            TaggedElement element = (TaggedElement) sequence.elementAt(i);
            int tagNumber = element.getTagNumber();
            if (tagNumber == 0) {
                this.valuesImpl = ImplDescriptor.fromTagged(element, true);
            } else if (tagNumber != 1) {
                if (tagNumber != 2) {
                    if (tagNumber == 3) {
                        this.quaternaryFormat = FormatValue.fromTagged(element, true);
                    } else {
                        // A tag outside 0 to 3 rejects the whole input, while a repeated tag lets
                        // the later element overwrite the earlier one.
                        throw new IllegalArgumentException("unknown tag");
                    }
                } else {
                    this.tertiaryFormat = FormatValue.fromTagged(element, true);
                }
            } else {
                this.impl = ImplDescriptor.fromTagged(element, true);
            }
        }
    }

    // Only values that differ from the defaults are written out.
    @Override
    public PrimitiveObject toPrimitive() {
        ElementVector vector = new ElementVector(4);
        // Tag numbers written here match those the sequence constructor reads: 0 values, 1 impl, 2
        // tertiary, 3 quaternary.
        if (!this.valuesImpl.equals(DEFAULT_VALUES)) {
            vector.add(new TaggedEntry(true, 0, this.valuesImpl));
        }
        if (!this.impl.equals(DEFAULT_IMPL)) {
            vector.add(new TaggedEntry(true, 1, this.impl));
        }
        if (!this.tertiaryFormat.sameAs(DEFAULT_FORMAT_20)) {
            vector.add(new TaggedEntry(true, 2, this.tertiaryFormat));
        }
        if (!this.quaternaryFormat.sameAs(DEFAULT_FORMAT_1)) {
            vector.add(new TaggedEntry(true, 3, this.quaternaryFormat));
        }
        return new ExifMetadata(vector);
    }

    public ImplDescriptor getValuesImpl() {
        return this.valuesImpl;
    }
}
