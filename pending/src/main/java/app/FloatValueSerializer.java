/*
 * Stateless singleton that moves Float values through a ValueEncoder or ValueDecoder and describes
 * them with a fixed primitive descriptor named kotlin.Float.
 */
package app;

public final class FloatValueSerializer implements ValueSerializer {
    public static final FloatValueSerializer INSTANCE = new FloatValueSerializer();
    private static final TypeDescriptor DESCRIPTOR = ((TypeDescriptor) new PrimitiveTypeDescriptor("kotlin.Float", (PrimitiveKindType) PrimitiveKindType.FloatKind.INSTANCE));

    private FloatValueSerializer() {
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return decodeFloat(decoder);
    }

    @Override
    public void serialize(ValueEncoder encoder, Object obj) {
        // Any Number is accepted and narrowed with floatValue, so a Double is written as a float.
        // A non-Number argument throws ClassCastException.
        encodeFloat(encoder, ((Number) obj).floatValue());
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public static void encodeFloat(ValueEncoder encoder, float value) {
        Guards.checkParameterNotNull(encoder, "encoder");
        encoder.encodeFloat(value);
    }

    public static Float decodeFloat(ValueDecoder decoder) {
        Guards.checkParameterNotNull(decoder, "decoder");
        // Boxes the decoded primitive float.
        return Float.valueOf(decoder.decodeFloat());
    }
}
