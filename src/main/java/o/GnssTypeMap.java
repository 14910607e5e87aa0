/*
 * Singleton decoder table that fills the inherited decoders array, indexed by MQTT 3 message type
 * code, with the decoder for each of the nine packet types set here. Any slot not set here is left
 * as the superclass had it, so a lookup by type code only finds one of these decoders.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoders;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt3.Mqtt3PubAckDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt3.Mqtt3PubCompDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt3.Mqtt3PubRecDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt3.Mqtt3PublishDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt3.Mqtt3SubAckDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.mqtt3.Mqtt3UnsubAckDecoder;
import app.EmptyPacketDecoder;
import app.PacketIdentifierDecoder;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;

/**
 * Holds the MQTT 3 decoders, indexed by message type code.
 */
@Singleton
public class GnssTypeMap extends MqttMessageDecoders {

    /**
     * Built through constructor injection; as a Singleton, one table is shared within its
     * component.
     */
    @Inject
    GnssTypeMap(
            final Mqtt3ConnAckDecoder connAck,
            final Mqtt3PublishDecoder publish,
            final Mqtt3PubAckDecoder pubAck,
            final Mqtt3PubRecDecoder pubRec,
            final PacketIdentifierDecoder pubRel,
            final Mqtt3PubCompDecoder pubComp,
            final Mqtt3SubAckDecoder subAck,
            final Mqtt3UnsubAckDecoder unsubAck,
            final EmptyPacketDecoder pingResp) {
        // Slots are indexed by MQTT 3.1.1 control packet type codes, for example CONNACK 2 and
        // PUBLISH 3.
        decoders[Mqtt3MessageType.CONNACK.getCode()] = connAck;
        decoders[Mqtt3MessageType.PUBLISH.getCode()] = publish;
        decoders[Mqtt3MessageType.PUBACK.getCode()] = pubAck;
        decoders[Mqtt3MessageType.PUBREC.getCode()] = pubRec;
        // PUBREL carries only a packet identifier, so the generic packet-identifier decoder serves
        // it.
        decoders[Mqtt3MessageType.PUBREL.getCode()] = pubRel;
        decoders[Mqtt3MessageType.PUBCOMP.getCode()] = pubComp;
        decoders[Mqtt3MessageType.SUBACK.getCode()] = subAck;
        decoders[Mqtt3MessageType.UNSUBACK.getCode()] = unsubAck;
        // PINGRESP has no variable header or payload, so an empty-packet decoder is enough.
        decoders[Mqtt3MessageType.PINGRESP.getCode()] = pingResp;
    }
}
