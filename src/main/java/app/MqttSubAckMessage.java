/*
 * MQTT 5 SUBACK message carrying a packet id, reason codes, an optional reason string and user
 * properties, all stored by the superclass. The overrides add a readable string form and value
 * equality based on those fields.
 */
package app;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAckReasonCode;
import com.hivemq.client.internal.mqtt.message.MqttMessageWithUserProperties;
import com.hivemq.client.internal.util.StringUtil;
import com.hivemq.client.internal.util.collections.ImmutableList;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAck;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;

public class MqttSubAckMessage extends MqttMessageWithUserProperties.WithReason.WithCodesAndId<Mqtt5SubAckReasonCode> implements Mqtt5SubAck {
    public MqttSubAckMessage(
            int packetId,
            ImmutableList<Mqtt5SubAckReasonCode> reasonCodes,
            MqttUtf8StringImpl reasonString,
            MqttUserPropertiesImpl userProperties) {
        super(packetId, reasonCodes, reasonString, userProperties);
    }

    @Override
    protected String toAttributeString() {
        // Reason codes come first, followed by the superclass attributes after a ", " separator.
        return "reasonCodes=" + getReasonCodes() + StringUtil.prepend(", ", super.toAttributeString());
    }

    @Override
    public String toString() {
        return "MqttSubAck{" + toAttributeString() + '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MqttSubAckMessage)) {
            return false;
        }
        // Compares the fields held by the superclass.
        return partialEquals((MqttSubAckMessage) obj);
    }

    @Override
    public int hashCode() {
        // Built from the same superclass fields as equals, keeping the two consistent.
        return partialHashCode();
    }

    @Override
    public Mqtt5MessageType getType() {
        return Mqtt5MessageType.SUBACK;
    }
}
