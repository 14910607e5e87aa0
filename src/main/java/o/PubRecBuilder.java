/*
 * Builds the PUBREC that answers a received MQTT QoS 2 publish, starting from the default reason
 * code, no reason string and no user properties.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;
import com.hivemq.client.internal.mqtt.message.publish.MqttStatefulPublish;
import com.hivemq.client.internal.mqtt.message.publish.pubrec.MqttPubRec;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;

public class PubRecBuilder {
    private final MqttStatefulPublish publish;
    private Mqtt5PubRecReasonCode reasonCode;
    private MqttUtf8StringImpl reasonString;
    private MqttUserPropertiesImpl userProperties;

    public PubRecBuilder(MqttStatefulPublish publish) {
        this.reasonCode = MqttPubRec.DEFAULT_REASON_CODE;
        this.userProperties = MqttUserPropertiesImpl.NO_USER_PROPERTIES;
        this.publish = publish;
    }

    public MqttStatefulPublish getPublish() {
        return this.publish;
    }

    public MqttPubRec build() {
        // Reuses the publish's packet identifier, which is how the peer pairs this PUBREC with its
        // publish.
        return new MqttPubRec(this.publish.getPacketIdentifier(), this.reasonCode, this.reasonString, this.userProperties);
    }
}
