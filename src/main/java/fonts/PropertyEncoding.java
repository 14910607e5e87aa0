package fonts;

import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import io.netty.buffer.ByteBuf;

/** The optional string property writes of fonts.PropertiesPacketEncoder, written from its calls (MQTT 5.0, 2.2.2.2). */
final class PropertyEncoding {

    private PropertyEncoding() {
    }

    /** The identifier byte and the string, or nothing when there is no string. */
    static int nullableLength(final MqttUtf8StringImpl value) {
        return value == null ? 0 : 1 + value.encodedLength();
    }

    static void encodeNullable(final int identifier, final MqttUtf8StringImpl value, final ByteBuf out) {
        if (value != null) {
            out.writeByte(identifier);
            value.encode(out);
        }
    }
}
