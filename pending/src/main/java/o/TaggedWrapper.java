/*
 * Holds a TaggedValue whose tag class is 64 and forwards encoding, encoded length, the constructed
 * flag and hashing to it. The canonical and definite forms rewrap the delegate's converted form in
 * CanonicalTaggedWrapper and DefiniteTaggedWrapper. In matches, a wrapper and a bare TaggedValue
 * are both reduced to a TaggedValue and compared with equalsTagged, so a wrapper and its raw value
 * compare as equal.
 */
package o;

import java.io.IOException;

public abstract class TaggedWrapper extends EncodedValue implements TaggedEncodable {
    /**
     * Set once in the constructor after the tag-class check, so every instance holds a delegate
     * with tag class 64.
     */
    final TaggedValue delegate;

    // Only a tag class of 64 may be wrapped.
    private static int checkValue(int i) {
        if (64 != i) {
            throw new IllegalArgumentException();
        }
        return i;
    }

    @Override
    EncodedValue toCanonicalForm() {
        // The cast needs the delegate's canonical form to still be a TaggedValue; any other result
        // throws ClassCastException.
        return new CanonicalTaggedWrapper((TaggedValue) this.delegate.toCanonicalForm());
    }

    @Override
    public final EncodedValue toEncodedValue() {
        // The wrapper is itself an EncodedValue, so no conversion is needed.
        return this;
    }

    @Override
    boolean matches(EncodedValue other) {
        TaggedValue tagged;
        if (other instanceof TaggedWrapper) {
            tagged = ((TaggedWrapper) other).delegate;
        } else if (!(other instanceof TaggedValue)) {
            return false;
        } else {
            tagged = (TaggedValue) other;
        }
        return this.delegate.equalsTagged(tagged);
    }

    @Override
    public int hashCode() {
        // Uses the delegate's hash so that values matches treats as equal, the wrapper and its
        // bare delegate, also hash alike.
        return this.delegate.hashCode();
    }

    @Override
    EncodedValue toDefiniteForm() {
        return new DefiniteTaggedWrapper((TaggedValue) this.delegate.toDefiniteForm());
    }

    @Override
    int encodedLength(boolean z) throws IOException {
        return this.delegate.encodedLength(z);
    }

    @Override
    void encode(ValueOutput out, boolean z) throws IOException {
        this.delegate.encode(out, z);
    }

    @Override
    boolean isConstructed() {
        return this.delegate.isConstructed();
    }

    public TaggedValue getDelegate() {
        return this.delegate;
    }

    TaggedWrapper(TaggedValue tagged) {
        // Validation runs before the field is set, so a tag class other than 64 throws
        // IllegalArgumentException and no instance is built.
        checkValue(tagged.getTagClass());
        this.delegate = tagged;
    }
}
