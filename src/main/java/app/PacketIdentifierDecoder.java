/*
 * Decodes an MQTT 3 PUBREL packet body into a PUBREL message that carries only its packet
 * identifier. The context-taking overload ignores the context and delegates to the two-argument
 * form. The instance has no state, so one injected singleton can serve every connection.
 */
package app;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.mqtt.message.publish.pubrel.MqttPubRel;
import com.hivemq.client.internal.mqtt.message.publish.pubrel.mqtt3.Mqtt3PubRelView;
import io.netty.buffer.ByteBuf;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;

@Singleton
public class PacketIdentifierDecoder implements MqttMessageDecoder {
    @Override
    public MqttMessage decode(int flags, ByteBuf buffer, MqttDecoderContext context) throws MqttDecoderException {
        return decode(flags, buffer);
    }

    @Inject
    PacketIdentifierDecoder() {
    }

    public MqttPubRel decode(int flags, ByteBuf buffer) throws MqttDecoderException {
        // PUBREL requires the fixed-header flag bits to equal 0b0010; other values are rejected
        // with a decoder exception.
        MqttMessageDecoderUtil.checkFixedHeaderFlags(2, flags);
        // The remaining length must be exactly the 2 identifier bytes; shorter or longer bodies
        // fail here.
        MqttMessageDecoderUtil.checkRemainingLength(2, buffer.readableBytes());
        // Reads a big-endian unsigned 16-bit identifier, 0 to 65535, and advances the buffer by
        // two bytes.
        return Mqtt3PubRelView.delegate(buffer.readUnsignedShort());
    }
}
