/*
 * Stateless singleton that reads and writes Long values. Its descriptor is a primitive descriptor
 * named "kotlin.Long" of LongKind. The instance methods delegate to static helpers, which reject a
 * null encoder or decoder through NullChecks and then call the long method on it.
 */
package o;

public final class LongSerializer implements ValueSerializer {
    public static final LongSerializer INSTANCE = new LongSerializer();
    private static final TypeDescriptor descriptor = (TypeDescriptor) new PrimitiveTypeDescriptor("kotlin.Long",
            (TypeKind) TypeKind.LongKind.INSTANCE);

    private LongSerializer() {
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return deserializeLong(decoder);
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        // The value must be a Number, or the cast throws ClassCastException. Other number types
        // are narrowed by longValue, so a double 3.9 is written as 3.
        serializeLong(encoder, ((Number) value).longValue());
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    public static void serializeLong(ValueEncoder encoder, long value) {
        NullChecks.checkParameter(encoder, "encoder");
        encoder.encodeLong(value);
    }

    public static Long deserializeLong(ValueDecoder decoder) {
        NullChecks.checkParameter(decoder, "decoder");
        return decoder.decodeLong();
    }
}
