/*
 * Contract for decoding one MQTT message from a Netty buffer, given header flags and decoder
 * context; malformed input throws.
 */
package fonts;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import io.netty.buffer.ByteBuf;

public interface MessageDecoder {
    MqttMessage decode(int flags, ByteBuf buffer, MqttDecoderContext decoderContext) throws MqttDecoderException;
}
