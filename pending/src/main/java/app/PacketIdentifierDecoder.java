package app;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;

@SingleInstance
public class PacketIdentifierDecoder implements MessageDecoder {
    @Override
    public DecodedMessage decodeMessage(int flags, ReadBuffer buffer, DecoderContext context) throws MqttDecoderException {
        return decode(flags, buffer);
    }

    @Injectable
    PacketIdentifierDecoder() {
    }

    /**
     * Both checks run before the read. The identifier is read as an unsigned 16-bit value, 0 to
     * 65535.
     */
    public PacketIdMessage decode(int flags, ReadBuffer buffer) throws MqttDecoderException {
        DecoderChecks.checkFlags(2, flags);
        DecoderChecks.checkRemainingLength(2, buffer.readableBytes());
        return PacketIdMessageFactory.create(buffer.readUnsignedShort());
    }
}
