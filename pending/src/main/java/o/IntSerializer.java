package o;

public final class IntSerializer implements ValueSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    private static final TypeDescriptor descriptor = (TypeDescriptor) new PrimitiveDescriptor("kotlin.Int",
            (PrimitiveTypeKind) PrimitiveTypeKind.IntKind.INSTANCE);

    private IntSerializer() {
    }

    public static void serialize(ValueEncoder encoder, int value) {
        Intrinsics.checkNotNullParameter((Object)encoder, "encoder");
        encoder.encodeInt(value);
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object object) {
        serialize(encoder, ((Number)object).intValue());
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return IntSerializer.decodeInt(decoder);

    }


    public static Integer decodeInt(ValueDecoder decoder) {
        Intrinsics.checkNotNullParameter((Object)decoder, "decoder");
        return decoder.decodeInt();
    }
}
