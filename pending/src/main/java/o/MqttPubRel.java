package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRelReasonCode;

/**
 * MQTT 5 PUBREL message, the release step of the QoS 2 flow, carrying a packet identifier, reason
 * code, reason string and user properties.
 */
public class MqttPubRel extends UserPropertiesMessage.WithReason.WithCode.WithId<Mqtt5PubRelReasonCode> implements PubRelMessage {
    /**
     * SUCCESS is the reason code used when none is given.
     */
    public static final Mqtt5PubRelReasonCode DEFAULT_REASON_CODE = Mqtt5PubRelReasonCode.SUCCESS;

    public MqttPubRel(int packetIdentifier, Mqtt5PubRelReasonCode reasonCode, LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda3 reasonString, LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda0 userProperties) {
        super(packetIdentifier, reasonCode, reasonString, userProperties);
    }

    @Override
    public Mqtt5MessageType getType() {
        return SplashScreen$Impl31$$ExternalSyntheticLambda0.pubRelType();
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
        // instanceof, not a class check, so a subclass instance can compare equal to a MqttPubRel.
        if (!(obj instanceof MqttPubRel)) {
            return false;
        }
        return partialEquals((MqttPubRel) obj);
    }

    @Override
    public int hashCode() {
        // Kept alongside partialEquals so that equal objects share a hash.
        return partialHashCode();
    }
}
