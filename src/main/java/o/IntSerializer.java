/*
 * kotlinx.serialization serializer for Int, used through the single INSTANCE. It describes itself
 * as the primitive "kotlin.Int" of kind INT and reads and writes through the decoder's and
 * encoder's int methods.
 */
package o;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class IntSerializer implements KSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    private static final SerialDescriptor descriptor = (SerialDescriptor) new PrimitiveSerialDescriptor("kotlin.Int",
            (PrimitiveKind) PrimitiveKind.INT.INSTANCE);

    private IntSerializer() {
    }

    public static void serialize(Encoder encoder, int value) {
        Intrinsics.checkNotNullParameter((Object)encoder, "encoder");
        encoder.encodeInt(value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object object) {
        // Accepts any Number and narrows it with intValue, so a Long of 4294967297 is written as
        // 1. A non-Number throws ClassCastException.
        serialize(encoder, ((Number)object).intValue());
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return IntSerializer.decodeInt(decoder);

    }


    /**
     * Boxes the decoded int into an Integer for the generic deserialize.
     */
    public static Integer decodeInt(Decoder decoder) {
        Intrinsics.checkNotNullParameter((Object)decoder, "decoder");
        return decoder.decodeInt();
    }
}
