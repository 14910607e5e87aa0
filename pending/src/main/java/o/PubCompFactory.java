package o;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;

/**
 * Equality is identity only. Every instance shares the message type ordinal as its hash.
 */
public class PubCompFactory implements PubCompMessage {
    public static PubCompPacket toMqtt5(int packetId) {
        return new PubCompPacket(packetId, Mqtt5PubCompReasonCode.SUCCESS, null, LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda0.values);
    }

    @Override
    public int hashCode() {
        return Mqtt3MessageType.PUBCOMP.ordinal();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public String toString() {
        return "MqttPubComp{}";
    }
}
