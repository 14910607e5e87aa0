/*
 * Encodes and decodes boolean values through the encoder's and decoder's boolean calls, and
 * reports them with a primitive descriptor named kotlin.Boolean. The instance methods delegate to
 * static helpers, which check the encoder or decoder for null before using it.
 */
package o;

public final class BooleanValueSerializer implements ValueSerializer {
    public static final BooleanValueSerializer INSTANCE = new BooleanValueSerializer();
    private static final TypeDescriptor descriptor = (TypeDescriptor) new PrimitiveTypeDescriptor("kotlin.Boolean", (PrimitiveType) PrimitiveType.BooleanType.INSTANCE);

    private BooleanValueSerializer() {
    }

    public static void serializeValue(ValueEncoder encoder, boolean z) {
        NullSafety.checkParameter(encoder, "encoder");
        encoder.encodeBoolean(z);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // The Object is cast to Boolean and unboxed, so a null or non-Boolean value throws before
        // anything is encoded.
        serializeValue(encoder, ((Boolean) obj).booleanValue());
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return deserializeValue(decoder);
    }

    public static Boolean deserializeValue(ValueDecoder decoder) {
        NullSafety.checkParameter(decoder, "decoder");
        return decoder.decodeBoolean();
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
