/*
 * Supplies the MQTT 5 PUBCOMP message type through one static accessor.
 */
package core;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class PubCompTypeProvider {
    public static Mqtt5MessageType messageType() {
        return Mqtt5MessageType.PUBCOMP;
    }
}
