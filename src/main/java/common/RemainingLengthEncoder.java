package common;

import com.hivemq.client.internal.mqtt.codec.encoder.MqttEncoderContext;
import com.hivemq.client.internal.mqtt.codec.encoder.MqttMessageEncoder;
import com.hivemq.client.internal.mqtt.codec.encoder.MqttMessageEncoderUtil;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import io.netty.buffer.ByteBuf;

/**
 * The base of the MQTT 3 encoders, written from common.SubscribeEncoder: the subclass gives the remaining length
 * (variable header and payload) and writes the whole packet; a packet longer than the peer's maximum is refused.
 */
abstract class RemainingLengthEncoder extends MqttMessageEncoder<MqttMessage> {

    abstract int size(MqttMessage packet);

    abstract void write(MqttMessage packet, ByteBuf output, int remainingLength);

    @Override
    protected ByteBuf encode(final MqttMessage packet, final MqttEncoderContext context) {
        final int remainingLength = size(packet);
        final int packetLength = MqttMessageEncoderUtil.encodedPacketLength(remainingLength);
        if (packetLength > context.getMaximumPacketSize()) {
            throw MqttMessageEncoderUtil.maximumPacketSizeExceeded(packet, packetLength, context.getMaximumPacketSize());
        }
        final ByteBuf output = context.getAllocator().ioBuffer(packetLength, packetLength);
        write(packet, output, remainingLength);
        return output;
    }
}
