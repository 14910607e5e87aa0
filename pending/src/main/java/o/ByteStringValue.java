/*
 * Wraps the raw bytes of a primitive string value written under universal tag 12, and converts it
 * to and from Java strings through the Strings helpers. getInstance accepts null, an existing
 * instance, a Chunk whose primitive form is this type, or an encoded byte array parsed through
 * TYPE, and throws for anything else. Equality and hashing compare byte content.
 */
package o;

import java.io.IOException;

import org.bouncycastle.util.Strings;

public abstract class ByteStringValue extends BasePrimitive implements TextValue {
    static final PrimitiveTypeInfo TYPE =
            new PrimitiveTypeInfo(ByteStringValue.class) {
                @Override
                BasePrimitive fromOctetString(DefiniteOctetString parser) {
                    // Parsed bytes are wrapped without copying, because fromBytes passes clone as
                    // false.
                    return ByteStringValue.fromBytes(parser.getBytes());
                }
            };

    final byte[] data;

    ByteStringValue(String string) {
        this(Strings.$values(string), false);
    }

    ByteStringValue(byte[] string, boolean clone) {
        // With clone true, later changes to the caller's array do not reach this value; with
        // false, both share one array.
        this.data = clone ? ByteArrays.copy(string) : string;
    }

    public static ByteStringValue getInstance(Object obj) {
        if (obj == null || obj instanceof ByteStringValue) {
            return (ByteStringValue) obj;
        } else if (obj instanceof Chunk) {
            BasePrimitive primitive = ((Chunk) obj).toPrimitive();
            if (primitive instanceof ByteStringValue) {
                return (ByteStringValue) primitive;
            }
        } else if (obj instanceof byte[]) {
            try {
                return (ByteStringValue) TYPE.fromEncoding((byte[]) obj);
            } catch (Exception e) {
                throw new IllegalArgumentException(
                        "encoding error in getInstance: " + e.toString());
            }
        }

        // A Chunk whose primitive is some other type also falls through to here.
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    static ByteStringValue fromBytes(byte[] encoding) {
        return new ByteStringValueImpl(encoding, false);
    }

    @Override
    final void encode(EncodingOutput out, boolean withTag)
            throws IOException {

        // universal tag number 12
        out.writeEncoded(withTag, 12, this.data);
    }

     @Override
     final boolean isConstructed() {
        return false;
     }

    @Override
    final boolean sameValue(BasePrimitive other) {
        if (!(other instanceof ByteStringValue)) {
            return false;
        }

        ByteStringValue that = (ByteStringValue) other;

        // Compares content, not identity, so two instances built from equal arrays count as the
        // same value.
        return ByteArrays.areEqual(this.data, that.data);
    }

    @Override
    public final String getString() {
        return Strings.Instrument(data);
    }

    @Override
    public final int hashCode() {
        return ByteArrays.hash(this.data);
    }

    @Override
    public String toString() {
        return this.getString();
    }

    @Override
    final int encodedLength(boolean withTag) {
        // The result includes the tag and length header only when withTag is true.
        return EncodingOutput.lengthWithHeader(withTag, this.data.length);
    }
}
