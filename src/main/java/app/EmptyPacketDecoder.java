/*
 * Decodes an MQTT packet that has no body into the shared ping-response message. The interface
 * decode method passes straight to decodePacket, which first checks the header flags and the
 * remaining length.
 */
package app;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.mqtt.message.ping.MqttPingResp;
import io.netty.buffer.ByteBuf;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;

@Singleton
public class EmptyPacketDecoder implements MqttMessageDecoder {
    @Override
    public MqttMessage decode(int i, ByteBuf buffer, MqttDecoderContext context) throws MqttDecoderException {
        return decodePacket(i, buffer);
    }

    @Inject
    EmptyPacketDecoder() {
    }

    // Accepts only zero flags and an empty remaining length.
    public MqttPingResp decodePacket(int i, ByteBuf buffer) throws MqttDecoderException {
        MqttMessageDecoderUtil.checkFixedHeaderFlags(0, i);
        // If any byte is left readable in the buffer, this check fails with a decoder exception,
        // so only an empty packet reaches the return.
        MqttMessageDecoderUtil.checkRemainingLength(0, buffer.readableBytes());
        // Nothing is read from the packet, so one shared instance serves every valid packet.
        return MqttPingResp.INSTANCE;
    }
}
