/*
 * Builds a stateful MQTT SUBSCRIBE with two subscriptions and packet id 10, then encodes it with
 * SubscribeEncoder. The encoder context comes from context(), which creates it by reflection and
 * sets a maximum packet size. The test compares the encoded bytes with the expected packet, then
 * encodes again under a limit one byte too small.
 */
package common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import com.hivemq.client.internal.mqtt.codec.encoder.MqttEncoderContext;
import com.hivemq.client.internal.mqtt.datatypes.MqttTopicFilterImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.message.subscribe.MqttStatefulSubscribe;
import com.hivemq.client.internal.mqtt.message.subscribe.MqttSubscribe;
import com.hivemq.client.internal.mqtt.message.subscribe.MqttSubscription;
import com.hivemq.client.internal.util.collections.ImmutableList;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.exceptions.MqttEncodeException;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.Mqtt5RetainHandling;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.UnpooledByteBufAllocator;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class SubscribeEncoderTest {

    private static MqttSubscription subscription(String filter, MqttQos qos) {
        // No-local, retain handling and retain-as-published are MQTT 5 options. In this encoding
        // each subscription's option byte carries only the QoS (01 and 00 in the expected bytes).
        return new MqttSubscription(MqttTopicFilterImpl.of(filter), qos, false, Mqtt5RetainHandling.SEND, false);
    }

    /** The client's encoder context; HiveMQ's connection handler creates it and sets the broker's maximum packet size. */
    public static MqttEncoderContext context(int maximumPacketSize) throws Exception {
        // The constructor and the size setter are not public, so both are reached by reflection
        // with setAccessible.
        Constructor<MqttEncoderContext> constructor = MqttEncoderContext.class.getDeclaredConstructor(ByteBufAllocator.class);
        constructor.setAccessible(true);
        MqttEncoderContext context = constructor.newInstance(UnpooledByteBufAllocator.DEFAULT);
        Method setMaximum = MqttEncoderContext.class.getDeclaredMethod("setMaximumPacketSize", int.class);
        setMaximum.setAccessible(true);
        setMaximum.invoke(context, maximumPacketSize);
        return context;
    }

    /** MQTT 3.1.1, 3.8: SUBSCRIBE (0x82), remaining length 12, packet id 10, "a/b" at QoS 1 and "c" at QoS 0. */
    @Test
    public void encodesSubscribePacket() throws Exception {
        MqttStatefulSubscribe subscribe = new MqttSubscribe(
                ImmutableList.of(subscription("a/b", MqttQos.AT_LEAST_ONCE), subscription("c", MqttQos.AT_MOST_ONCE)),
                MqttUserPropertiesImpl.NO_USER_PROPERTIES).createStateful(10, MqttStatefulSubscribe.DEFAULT_NO_SUBSCRIPTION_IDENTIFIER);

        // The limit is far above the 14-byte packet, so it plays no part in the first encode.
        ByteBuf encoded = new SubscribeEncoder().encode(subscribe, context(268_435_460));
        // The bytes are 82 for the header and 0c for the remaining length. Then come 000a (id 10),
        // 0003 "a/b" 01 and 0001 "c" 00. That gives 2 + 5 + 1 + 3 + 1 = 12 bytes after the 2-byte
        // fixed header.
        assertArrayEquals(Hex.decode("820c000a0003612f620100016300"), ByteBufUtil.getBytes(encoded));

        // The packet is 14 bytes: a broker that accepts at most 13 refuses it.
        assertThrows(MqttEncodeException.class, () -> new SubscribeEncoder().encode(subscribe, context(13)));
    }
}
