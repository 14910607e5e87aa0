/*
 * Converts a single char to and from the encoder and decoder abstractions as one shared instance,
 * whose descriptor marks it as a primitive char type. The instance methods box and unbox the
 * value, and the static write and read make the actual encoder and decoder calls.
 */
package o;

public final class CharacterAdapter implements TypeSerializer {
    public static final CharacterAdapter INSTANCE = new CharacterAdapter();
    private static final TypeDescriptor DESCRIPTOR = new PrimitiveTypeDescriptor("kotlin.Char", (PrimitiveTypeKind) PrimitiveTypeKind.CharKind.INSTANCE);

    private CharacterAdapter() {
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return Character.valueOf(read(decoder));
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // The cast needs a Character, so any other argument fails with a ClassCastException.
        write(encoder, ((Character) obj).charValue());
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public static void write(ValueEncoder encoder, char c) {
        encoder.encodeChar(c);
    }

    public static Character read(ValueDecoder decoder) {
        return Character.valueOf(decoder.decodeChar());
    }
}
