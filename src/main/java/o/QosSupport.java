package o;

import com.hivemq.client.mqtt.datatypes.MqttQos;

public interface QosSupport extends SupportBase {

    // Touches MqttQos so that its class gets loaded along with this interface.
    static boolean computeReady() {
        MqttQos qos = MqttQos.AT_MOST_ONCE;
        return true;
    }

    /**
     * Interface fields are implicitly static final. This one is set once, when the interface is
     * initialized, and is always true.
     */
    boolean ready = computeReady();
}
