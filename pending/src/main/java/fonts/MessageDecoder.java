package fonts;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;

public interface MessageDecoder {
    /**
     * Decoding failures are reported by throwing MqttDecoderException.
     */
    DecodedMessage decode(int flags, MessageBuffer buffer, DecoderContext decoderContext) throws MqttDecoderException;
}
