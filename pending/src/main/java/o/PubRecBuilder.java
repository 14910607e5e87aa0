package o;

import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

/**
 * Builds the MQTT 5 PUBREC that answers a QoS 2 publish. The reason code starts at the default,
 * with no reason string and no user properties.
 */
public class PubRecBuilder {
    private final StatefulPublish publish;
    private Mqtt5PubRecReasonCode reasonCode;
    private EncodedString reasonString;
    private UserProperties userProperties;

    public PubRecBuilder(StatefulPublish publish) {
        this.reasonCode = PubRecMessage.DEFAULT_REASON_CODE;
        this.userProperties = UserProperties.NONE;
        this.publish = publish;
    }

    public StatefulPublish getPublish() {
        return this.publish;
    }

    public PubRecMessage build() {
        // The packet identifier is copied from the publish, which ties this PUBREC to it.
        return new PubRecMessage(this.publish.getPacketIdentifier(), this.reasonCode, this.reasonString, this.userProperties);
    }
}
