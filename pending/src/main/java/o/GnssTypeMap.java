package o;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;

/**
 * Holds the MQTT 3 decoders, indexed by message type code.
 */
@SharedScope
public class GnssTypeMap extends MessageDecoders {

    /**
     * Each decoder is stored at its MQTT 3 packet type code. For example, CONNACK is 2 and
     * PINGRESP is 13, so decoders must have at least 14 slots. Only packets a server sends to a
     * client are filled here.
     */
    @Injectable
    GnssTypeMap(
            final ConnAckDecoder connAck,
            final GpsStatusWrapper publish,
            final PubAckDecoder pubAck,
            final GnssStatusWrapper pubRec,
            final PubRelDecoder pubRel,
            final PubCompDecoder pubComp,
            final SubAckDecoder subAck,
            final UnsubAckDecoder unsubAck,
            final PingRespDecoder pingResp) {
        decoders[Mqtt3MessageType.CONNACK.getCode()] = connAck;
        decoders[Mqtt3MessageType.PUBLISH.getCode()] = publish;
        decoders[Mqtt3MessageType.PUBACK.getCode()] = pubAck;
        decoders[Mqtt3MessageType.PUBREC.getCode()] = pubRec;
        decoders[Mqtt3MessageType.PUBREL.getCode()] = pubRel;
        decoders[Mqtt3MessageType.PUBCOMP.getCode()] = pubComp;
        decoders[Mqtt3MessageType.SUBACK.getCode()] = subAck;
        decoders[Mqtt3MessageType.UNSUBACK.getCode()] = unsubAck;
        decoders[Mqtt3MessageType.PINGRESP.getCode()] = pingResp;
    }
}
