package shared;

import com.hivemq.client.internal.mqtt.codec.encoder.MqttEncoderContext;
import com.hivemq.client.internal.mqtt.codec.encoder.MqttMessageEncoder;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import io.netty.buffer.ByteBuf;

/** The MQTT 3 encoder base that shared.PubRecEncoder names, written from it. */
final class MessageEncoders {

    private MessageEncoders() {
    }

    /**
     * A packet that carries only its identifier (MQTT 3.1.1, 3.4 to 3.7): the fixed header byte, the remaining length 2
     * and the identifier.
     */
    abstract static class WithIdEncoder<M extends MqttMessage.WithId> extends MqttMessageEncoder<M> {

        abstract int getFixedHeader();

        @Override
        protected ByteBuf encode(final M message, final MqttEncoderContext context) {
            final ByteBuf out = context.getAllocator().ioBuffer(4, 4);
            out.writeByte(getFixedHeader());
            out.writeByte(2);
            out.writeShort(message.getPacketIdentifier());
            return out;
        }
    }
}
