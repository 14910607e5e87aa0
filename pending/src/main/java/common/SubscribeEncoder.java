package common;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;

@SingletonScope
public class SubscribeEncoder extends RemainingLengthEncoder {
  /**
   * Fixed first byte: the packet type goes in the high nibble and the flags in the low nibble.
   * MQTT requires flags 0b0010 for SUBSCRIBE, so type code 8 gives 0x82.
   */
  private static final int subscribeHeader =
      ( Mqtt3MessageType.SUBSCRIBE.getCode() << 4 ) | 2;

  @InjectConstructor
  SubscribeEncoder() { }

  @Override
  int size(final EncodableMessage packet) {
    return sizeOf((StatefulSubscribe) packet);
  }

  /**
   * Covers the variable header and payload only, not the fixed header. E.g. filters encoding to 5
   * and 7 bytes give 2 + (5+1) + (7+1) = 16.
   */
  int sizeOf(final StatefulSubscribe packet) {
    final var subscriptions = ((SubscribeImpl) packet.getStatelessMessage()).getSubscriptions();
    // Packet identifier, then each topic filter followed by one QoS byte.
    int size = 2;
    for (int i = 0; i < subscriptions.size(); i++) {
      size += subscriptions.get(i).getTopicFilter().encodedLength() + 1;
    }
    return size;
  }

  @Override
  void write(
      final EncodableMessage packet,
      final ByteOutput output,
      final int remainingLength) {
    writeSection((StatefulSubscribe) packet, output, remainingLength);
  }

  void writeSection(
      final StatefulSubscribe packet,
      final ByteOutput output, final int remainingLength) {
    // The write order must match sizeOf: fixed header and remaining length first, then the packet
    // identifier, then each filter with its QoS byte.
    writeHeader(output, remainingLength);
    writeIndex(packet, output);
    writeTypes(packet, output);
  }

  private static void writeHeader(
      final ByteOutput output, final int remainingLength) {
    output.writeByte(subscribeHeader);
    VariableByteInteger.encode(remainingLength, output);
  }

  /**
   * Writes the packet identifier of the {@code SUBSCRIBE} packet.
   *
   * @param packet the {@code SUBSCRIBE} packet
   * @param output the output
   */
  private static void writeIndex(final StatefulSubscribe packet,
                                 final ByteOutput output) {
    output.writeShort(packet.getPacketIdentifier());
  }

  private static void writeTypes(
      final StatefulSubscribe packet, final ByteOutput output) {
    final var subscriptions = ((SubscribeImpl) packet.getStatelessMessage()).getSubscriptions();
    for (int i = 0; i < subscriptions.size(); i++) {
      final var subscription = subscriptions.get(i);
      subscription.getTopicFilter().encodeTo(output);
      output.writeByte(subscription.getQos().getCode());
    }
  }
}
