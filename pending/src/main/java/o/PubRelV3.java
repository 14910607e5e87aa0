package o;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRelReasonCode;

public class PubRelV3 implements PubRelPacket {

    public static PubRelMessage create(int packetIdentifier) {
        // An MQTT 3 PUBREL carries only a packet identifier, so the reason code is fixed to
        // SUCCESS.
        return new PubRelMessage(packetIdentifier, Mqtt5PubRelReasonCode.SUCCESS, null, UserProperties.NONE);
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with identity equals.
        return Mqtt3MessageType.PUBREL.ordinal();
    }

    @Override
    public boolean equals(Object other) {
        return this == other;
    }

    @Override
    public String toString() {
        return "MqttPubRel{}";
    }
}
