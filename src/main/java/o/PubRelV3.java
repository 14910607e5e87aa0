/*
 * MQTT 3 PUBREL: create builds the full PUBREL with SUCCESS and no reason string or user
 * properties, as an MQTT 3 PUBREL carries only the packet identifier.
 */
package o;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRelReasonCode;
import com.hivemq.client.mqtt.mqtt3.message.publish.pubrel.Mqtt3PubRel;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;

public class PubRelV3 implements Mqtt3PubRel {

    public static MqttPubRel create(int packetIdentifier) {
        return new MqttPubRel(packetIdentifier, Mqtt5PubRelReasonCode.SUCCESS, null, MqttUserPropertiesImpl.NO_USER_PROPERTIES);
    }

    @Override
    public int hashCode() {
        // Every instance hashes to the PUBREL type's ordinal while equality is identity, which
        // keeps hash and equals consistent.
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
