package app;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAckReasonCode;

/**
 * Equality and hashing depend only on the type check and the base class's partial comparison, so
 * both must change together.
 */
public class MqttSubAckMessage extends MessageBase.WithReason.WithReasonCodes<Mqtt5SubAckReasonCode> implements TypedMessage {
    public MqttSubAckMessage(
            int packetId,
            ItemList<Mqtt5SubAckReasonCode> reasonCodes,
            LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda3 reasonString,
            LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda0 userProperties) {
        super(packetId, reasonCodes, reasonString, userProperties);
    }

    @Override
    protected String toAttributeString() {
        // Reason codes are listed first, followed by the attributes of the base class.
        return "reasonCodes=" + getReasonCodes() + FontRequest.addPrefix(", ", super.toAttributeString());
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
        return partialEquals((MqttSubAckMessage) obj);
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals, which relies on the same partial comparison.
        return partialHashCode();
    }

    @Override
    public Mqtt5MessageType getType() {
        return SplashScreenViewProvider$ViewImpl31.subAckType();
    }
}
