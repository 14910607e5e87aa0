package o;

import com.hivemq.client.mqtt.datatypes.MqttQos;

/**
 * Self-typed builder: C is the concrete builder, so chained calls keep its type.
 */
public interface TopicBuilder<C extends TopicBuilder.QosBuilder<C>> {

    /**
     * A QosBuilder offers both the QoS and the topic setters.
     */
    interface QosBuilder<C extends QosBuilder<C>> extends TopicBuilder<C> {

        /**
         * @param qos the {@link MqttQos}.
         * @return the builder.
         */
        C withQos(MqttQos qos);
    }

    /**
     * @param topic the topic.
     * @return the builder.
     */
    C withTopic(String topic);
}
