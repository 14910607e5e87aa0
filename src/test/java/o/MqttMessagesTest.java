package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.MqttSubAckMessage;
import com.hivemq.client.internal.mqtt.datatypes.MqttTopicImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.connect.connack.MqttConnAckRestrictions;
import com.hivemq.client.internal.mqtt.message.publish.MqttPublish;
import com.hivemq.client.internal.mqtt.message.publish.MqttStatefulPublish;
import com.hivemq.client.internal.mqtt.message.subscribe.MqttSubscribe;
import com.hivemq.client.internal.mqtt.message.subscribe.MqttSubscription;
import com.hivemq.client.internal.mqtt.datatypes.MqttTopicFilterImpl;
import com.hivemq.client.internal.util.collections.ImmutableList;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.connect.connack.Mqtt5ConnAckReasonCode;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRelReasonCode;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.Mqtt5RetainHandling;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAckReasonCode;
import org.junit.Test;

public class MqttMessagesTest {

    /** MQTT 3's QoS 2 acknowledgements carry only the packet id: as MQTT 5 messages they keep it and succeed. */
    @Test
    public void mqtt3AcknowledgementsBecomeMqtt5Messages() {
        MqttPubRel pubRel = PubRelV3.create(7);
        assertEquals(7, pubRel.getPacketIdentifier());
        assertEquals(Mqtt5PubRelReasonCode.SUCCESS, pubRel.getReasonCode());
        assertFalse(pubRel.getReasonString().isPresent());
        assertEquals(Mqtt5MessageType.PUBREL, pubRel.getType());
        assertEquals(pubRel, PubRelV3.create(7));

        assertEquals(9, PubRecFactory.toMqtt5(9).getPacketIdentifier());
        assertEquals(Mqtt5PubRecReasonCode.SUCCESS, PubRecFactory.toMqtt5(9).getReasonCode());
        assertEquals(65535, PubCompFactory.toMqtt5(65535).getPacketIdentifier());
        assertEquals(Mqtt5PubCompReasonCode.SUCCESS, PubCompFactory.toMqtt5(65535).getReasonCode());
    }

    /** A PUBREC answers the QoS 2 publish it was built for: it takes that publish's packet id. */
    @Test
    public void pubRecTakesThePublishPacketId() {
        MqttPublish publish = new MqttPublish(MqttTopicImpl.of("match/1"), null, MqttQos.EXACTLY_ONCE, false,
                MqttPublish.NO_MESSAGE_EXPIRY, null, null, null, null, MqttUserPropertiesImpl.NO_USER_PROPERTIES, null);
        MqttStatefulPublish stateful = publish.createStateful(42, false, MqttStatefulPublish.DEFAULT_NO_TOPIC_ALIAS,
                MqttStatefulPublish.DEFAULT_NO_SUBSCRIPTION_IDENTIFIERS);
        assertEquals(42, new PubRecBuilder(stateful).build().getPacketIdentifier());
        assertEquals(Mqtt5PubRecReasonCode.SUCCESS, new PubRecBuilder(stateful).build().getReasonCode());
    }

    /** A SUBACK lists its reason codes before the base attributes; two with the same codes and reason are equal. */
    @Test
    public void subAckListsReasonCodesFirst() {
        MqttSubAckMessage subAck = new MqttSubAckMessage(3, ImmutableList.of(Mqtt5SubAckReasonCode.GRANTED_QOS_1),
                MqttUtf8StringImpl.of("ok"), MqttUserPropertiesImpl.NO_USER_PROPERTIES);
        assertEquals("MqttSubAck{reasonCodes=[GRANTED_QOS_1], packetIdentifier=3, reasonString=ok}", subAck.toString());
        assertEquals(Mqtt5MessageType.SUBACK, subAck.getType());
        assertEquals(subAck, new MqttSubAckMessage(3, ImmutableList.of(Mqtt5SubAckReasonCode.GRANTED_QOS_1),
                MqttUtf8StringImpl.of("ok"), MqttUserPropertiesImpl.NO_USER_PROPERTIES));
        assertNotEquals(subAck, new MqttSubAckMessage(3, ImmutableList.of(Mqtt5SubAckReasonCode.GRANTED_QOS_2),
                MqttUtf8StringImpl.of("ok"), MqttUserPropertiesImpl.NO_USER_PROPERTIES));
    }

    /** A CONNACK's text leaves out the properties at their defaults (-1, none, the default restrictions). */
    @Test
    public void connAckShowsOnlyPropertiesThatAreSet() {
        getScript connAck = new getScript(Mqtt5ConnAckReasonCode.SUCCESS, true, -1, -1, null, null,
                MqttConnAckRestrictions.DEFAULT, null, null, null, MqttUserPropertiesImpl.NO_USER_PROPERTIES);
        assertEquals("MqttConnAck{reasonCode=SUCCESS, sessionPresent=true}", connAck.toString());
        getScript withKeepAlive = new getScript(Mqtt5ConnAckReasonCode.SUCCESS, true, -1, 60, null, null,
                MqttConnAckRestrictions.DEFAULT, null, null, null, MqttUserPropertiesImpl.NO_USER_PROPERTIES);
        assertEquals("MqttConnAck{reasonCode=SUCCESS, sessionPresent=true, serverKeepAlive=60}", withKeepAlive.toString());
        assertNotEquals(connAck, withKeepAlive);
        assertEquals(Mqtt5MessageType.CONNACK, connAck.getType());
    }

    /** A stateful SUBSCRIBE names its subscription identifier after the packet id, as a separate attribute; -1 (none) is left out. */
    @Test
    public void statefulSubscribeSeparatesItsSubscriptionIdentifier() {
        MqttSubscribe subscribe = new MqttSubscribe(ImmutableList.of(new MqttSubscription(MqttTopicFilterImpl.of("match/1"),
                MqttQos.AT_LEAST_ONCE, false, Mqtt5RetainHandling.SEND, false)), MqttUserPropertiesImpl.NO_USER_PROPERTIES);
        assertTrue(new MqttStatefulSubscribe(subscribe, 5, 3).toString().endsWith(", packetIdentifier=5, subscriptionIdentifier=3}"));
        assertTrue(new MqttStatefulSubscribe(subscribe, 5, -1).toString().endsWith(", packetIdentifier=5}"));
    }
}
