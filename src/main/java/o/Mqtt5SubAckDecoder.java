/*
 * Decodes an MQTT 5 SUBACK body into an MqttSubAck. decode passes straight to decodeSubAck, which
 * checks the fixed-header flags, reads the packet identifier, then the property block (reason
 * string and user properties only), then reads every remaining byte as one reason code.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderContext;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoder;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttMessageDecoderUtil;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertyImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.mqtt.message.subscribe.suback.MqttSubAck;
import com.hivemq.client.internal.util.collections.ImmutableList;
import io.netty.buffer.ByteBuf;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAckReasonCode;

@Singleton
public class Mqtt5SubAckDecoder implements MqttMessageDecoder {

  @Override
  public MqttMessage decode(int flags, ByteBuf source, MqttDecoderContext ctx)
      throws MqttDecoderException {
    return decodeSubAck(flags, source, ctx);
  }

  @Inject
  Mqtt5SubAckDecoder() {
  }

  public MqttSubAck decodeSubAck(int flags, ByteBuf source, MqttDecoderContext ctx)
      throws MqttDecoderException {
    // SUBACK flags must be 0.
    MqttMessageDecoderUtil.checkFixedHeaderFlags(0, flags);
    // Needs 2 bytes for the packet identifier and at least 1 for the property length.
    if (source.readableBytes() < 3) {
      throw MqttMessageDecoderUtil.remainingLengthTooShort();
    }
    int packetIdentifier = source.readUnsignedShort();
    int propertiesLength = Mqtt5PropertyDecoding.decodePropertyLength(source);
    int i = source.readerIndex();
    MqttUtf8StringImpl willTopic = null;
    ImmutableList.Builder<MqttUserPropertyImpl> prevWillFlag = null;
    // Reads properties until propertiesLength bytes past i are used. The reason string is kept in
    // willTopic, and user properties collect in prevWillFlag.
    while (source.readerIndex() - i < propertiesLength) {
      int identifier = Mqtt5PropertyDecoding.decodePropertyIdentifier(source);
      switch (identifier) {
        case 0x1f: {
          willTopic = Mqtt5PropertyDecoding.decodeReasonString(willTopic, source, ctx);
          break;
        }
        case 0x26: {
          prevWillFlag = Mqtt5PropertyDecoding.decodeUserProperty(prevWillFlag, source, ctx);
          break;
        }
        default:
          // Any other identifier is not allowed in a SUBACK.
          throw Mqtt5PropertyDecoding.wrongProperty(identifier);
      }
    }
    // A last property that runs past the declared length fails here: for example, a length of 5
    // with the final property ending after 7 bytes.
    if (source.readerIndex() - i != propertiesLength) {
      throw Mqtt5PropertyDecoding.malformedPropertyLength();
    }
    // All remaining bytes are reason codes, one per subscription; at least one is required.
    int reasonCodesCount = source.readableBytes();
    if (reasonCodesCount == 0) {
      throw Mqtt5PropertyDecoding.noReasonCodes();
    }
    ImmutableList.Builder<Mqtt5SubAckReasonCode> reasonCodes = ImmutableList.builder(reasonCodesCount);
    for (int j = 0; j < reasonCodesCount; j++) {
      int reasonCode = source.readUnsignedByte();
      Mqtt5SubAckReasonCode validReasonCode = Mqtt5SubAckReasonCode.fromCode(reasonCode);
      // Unknown code values are rejected.
      if (validReasonCode == null) {
        throw Mqtt5PropertyDecoding.wrongReasonCode();
      }
      reasonCodes.add(validReasonCode);
    }
    ImmutableList builtReasonCodes = reasonCodes.build();
    MqttUserPropertiesImpl userProperties =
        MqttUserPropertiesImpl.build(prevWillFlag);
    return new MqttSubAck(packetIdentifier, builtReasonCodes, willTopic, userProperties);
  }
}
