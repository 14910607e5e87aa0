/*
 * Encodes an MQTT 3 SUBSCRIBE packet. sizeOf computes the remaining length: a 2-byte packet
 * identifier plus, for each subscription, the topic filter's encoded length and one QoS byte.
 * writeSection then writes the fixed header with that length, the packet identifier, and each
 * topic filter followed by its QoS code, in the same order as sizeOf walks them.
 */
package common;

import com.hivemq.client.internal.mqtt.datatypes.MqttVariableByteInteger;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.mqtt.message.subscribe.MqttStatefulSubscribe;
import com.hivemq.client.internal.mqtt.message.subscribe.MqttSubscribe;
import io.netty.buffer.ByteBuf;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;

@Singleton
public class SubscribeEncoder extends RemainingLengthEncoder {
  /**
   * The packet type code goes in the high nibble and the low nibble holds the flags 0010 that the
   * MQTT standard fixes for SUBSCRIBE.
   */
  private static final int subscribeHeader =
      ( Mqtt3MessageType.SUBSCRIBE.getCode() << 4 ) | 2;

  /**
   * The class holds no per-packet state, so one injected instance can serve every packet.
   */
  @Inject
  SubscribeEncoder() { }

  @Override
  int size(final MqttMessage packet) {
    return sizeOf((MqttStatefulSubscribe) packet);
  }

  int sizeOf(final MqttStatefulSubscribe packet) {
    final var subscriptions = ((MqttSubscribe) packet.stateless()).getSubscriptions();
    // Packet identifier, then each topic filter followed by one QoS byte.
    int size = 2;
    for (int i = 0; i < subscriptions.size(); i++) {
      // Example: one subscription whose filter has encodedLength() 5 gives 2 + 5 + 1 = 8.
      size += subscriptions.get(i).getTopicFilter().encodedLength() + 1;
    }
    return size;
  }

  @Override
  void write(
      final MqttMessage packet,
      final ByteBuf output,
      final int remainingLength) {
    writeSection((MqttStatefulSubscribe) packet, output, remainingLength);
  }

  void writeSection(
      final MqttStatefulSubscribe packet,
      final ByteBuf output, final int remainingLength) {
    // The order of header, identifier and then payload is the wire layout. The payload loop must
    // match sizeOf, or the remaining length in the header will not fit the bytes written.
    writeHeader(output, remainingLength);
    writeIndex(packet, output);
    writeTypes(packet, output);
  }

  private static void writeHeader(
      final ByteBuf output, final int remainingLength) {
    output.writeByte(subscribeHeader);
    // The remaining length is written as an MQTT variable byte integer, so it takes 1 to 4 bytes
    // depending on its value.
    MqttVariableByteInteger.encode(remainingLength, output);
  }

  /**
   * Writes the packet identifier of the {@code SUBSCRIBE} packet.
   *
   * @param packet the {@code SUBSCRIBE} packet
   * @param output the output
   */
  private static void writeIndex(final MqttStatefulSubscribe packet,
                                 final ByteBuf output) {
    // Netty writes the low 16 bits of the identifier in big-endian order.
    output.writeShort(packet.getPacketIdentifier());
  }

  private static void writeTypes(
      final MqttStatefulSubscribe packet, final ByteBuf output) {
    final var subscriptions = ((MqttSubscribe) packet.stateless()).getSubscriptions();
    for (int i = 0; i < subscriptions.size(); i++) {
      final var subscription = subscriptions.get(i);
      subscription.getTopicFilter().encode(output);
      output.writeByte(subscription.getQos().getCode());
    }
  }
}
