package app;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;

@SingleInstance
public class EmptyPacketDecoder implements MessageDecoder {
    @Override
    public DecodedMessage decode(int i, PacketBuffer buffer, DecoderContext context) throws MqttDecoderException {
        // The context is not used.
        return decodePacket(i, buffer);
    }

    @Injectable
    EmptyPacketDecoder() {
    }

    // Accepts only zero flags and an empty remaining length.
    public EmptyPacket decodePacket(int i, PacketBuffer buffer) throws MqttDecoderException {
        DecoderChecks.checkFlags(0, i);
        DecoderChecks.checkRemainingLength(0, buffer.readableBytes());
        // Every valid packet decodes to the same shared instance, since it carries no data.
        return EmptyPacket.INSTANCE;
    }
}
