/*
 * Represents an MQTT 5 PUBREL message carrying a packet identifier, a reason code, an optional
 * reason string and user properties, all stored by the HiveMQ base class. getType fixes the
 * message type. equals, hashCode and toString defer to the base class's partial helpers and
 * attribute string, so two PUBREL messages compare by those shared attributes.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRelReasonCode;
import com.hivemq.client.internal.mqtt.message.MqttMessageWithUserProperties;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRel;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;

public class MqttPubRel extends MqttMessageWithUserProperties.WithReason.WithCode.WithId<Mqtt5PubRelReasonCode> implements Mqtt5PubRel {
    /**
     * Exposed default reason code, SUCCESS.
     */
    public static final Mqtt5PubRelReasonCode DEFAULT_REASON_CODE = Mqtt5PubRelReasonCode.SUCCESS;

    public MqttPubRel(int packetIdentifier, Mqtt5PubRelReasonCode reasonCode, MqttUtf8StringImpl reasonString, MqttUserPropertiesImpl userProperties) {
        super(packetIdentifier, reasonCode, reasonString, userProperties);
    }

    @Override
    public Mqtt5MessageType getType() {
        return Mqtt5MessageType.PUBREL;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MqttPubRel{");
        stringBuilder.append(toAttributeString());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requiring MqttPubRel here means an object of another type is not equal even when
        // partialEquals would match its attributes.
        if (!(obj instanceof MqttPubRel)) {
            return false;
        }
        return partialEquals((MqttPubRel) obj);
    }

    @Override
    public int hashCode() {
        return partialHashCode();
    }
}
