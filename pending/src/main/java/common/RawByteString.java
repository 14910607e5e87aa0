/*
 * Wraps a byte array as an encoded value that is always written as a primitive with tag 20, and
 * compares, hashes and prints itself by those bytes. The factory rebuilds values from decoded
 * octet content through fromBytes, which keeps the given array rather than copying it.
 */
package common;

import java.io.IOException;

import org.bouncycastle.util.Strings;

public abstract class RawByteString extends EncodedValue implements StringValue {

    static final TypeFactory FACTORY = new TypeFactory(RawByteString.class) {

        @Override
        EncodedValue fromOctets(OctetContent content) {
            return RawByteString.fromBytes(content.getOctets());
        }
    };
    final byte[] data;

    RawByteString(final byte[] value, final boolean copy) {
        // When copy is false the object holds the caller's array itself, so later changes to that
        // array show through in encoding, equality and hashing.
        this.data = copy ? ByteArrays.copy(value) : value;
    }

    static RawByteString fromBytes(final byte[] value) {
        return new BasicRawByteString(value, false);
    }

    @Override
    final void encode(final ValueEncoder v, final boolean mayBeConstructed) throws IOException {
        v.writePrimitive(mayBeConstructed, 20, this.data);
    }

    @Override
    final boolean isConstructed() {
        return false;
    }

    @Override
    final boolean valueEquals(final EncodedValue asn1Object) {
        if (!(asn1Object instanceof RawByteString)) {
            return false;
        }

        final RawByteString octetString = (RawByteString) asn1Object;

        // Equality is by byte content and accepts any RawByteString subclass, matching hashCode,
        // which also hashes the bytes.
        return ByteArrays.equal(this.data, octetString.data);
    }

    @Override
    public final String getString() {
        return Strings.$values(this.data);
    }

    @Override
    public final int hashCode() {
        return ByteArrays.hash(this.data);
    }

    @Override
    public String toString() {
        return getString();
    }

    @Override
    final int encodedLength(final boolean withTag) {
        return ValueEncoder.lengthOf(withTag, this.data.length);
    }
}
