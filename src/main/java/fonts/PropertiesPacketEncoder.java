/*
 * Encodes MQTT packets that carry user properties into a Netty buffer, and shrinks the property
 * section when the packet would exceed the context's maximum packet size. encodePacket works out
 * the property and remaining lengths through overridable hooks. It then drops omissible properties
 * one step at a time until the packet fits, and encodeContent writes into a buffer sized exactly
 * to the result. Nested encoders add further layers: a reason string that is dropped before the
 * user properties, a one-byte reason code that can be left out together with empty properties, and
 * a two-byte packet identifier written ahead of the code.
 */
package fonts;

import com.hivemq.client.internal.mqtt.codec.encoder.MqttEncoderContext;
import com.hivemq.client.internal.mqtt.codec.encoder.MqttMessageEncoder;
import com.hivemq.client.internal.mqtt.codec.encoder.MqttMessageEncoderUtil;
import com.hivemq.client.internal.mqtt.datatypes.MqttVariableByteInteger;
import com.hivemq.client.internal.mqtt.message.MqttMessage;
import com.hivemq.client.internal.mqtt.message.MqttMessageWithUserProperties;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5ReasonCode;
import io.netty.buffer.ByteBuf;


public abstract class PropertiesPacketEncoder<M extends MqttMessage.WithUserProperties> extends MqttMessageEncoder {
  /**
   * Full size of the property section with nothing omitted, not counting its own length prefix.
   */
  abstract int propertyLength(M message);

  @Override
  protected ByteBuf encode(MqttMessage packet, MqttEncoderContext context) {
    return encodePacket((M) packet, context);
  }

  protected ByteBuf encodePacket(M message, MqttEncoderContext context) {
    int propertyLength = propertyLength(message);
    int remainingLengthWithoutProperties = remainingLengthWithoutProperties(message);
    int remainingLength = remainingLength(message, remainingLengthWithoutProperties, propertyLength);
    int packetLength = MqttMessageEncoderUtil.encodedPacketLength(remainingLength);
    int omittedProperties = 0;
    // Leave out omissible properties step by step until the packet fits the maximum size
    for (; packetLength > context.getMaximumPacketSize(); packetLength = MqttMessageEncoderUtil.encodedPacketLength(remainingLength)) {
      omittedProperties++;
      // The length passed in already reflects earlier steps, so the reductions add up. With a
      // WithReasonEncoder, 40 bytes of properties, a 15-byte reason and 20 bytes of user
      // properties give 25 after step one and 5 after step two, and step three returns -1.
      propertyLength = reducedPropertyLength(message, propertyLength, omittedProperties);
      // A negative length means no omission step is left, so the packet cannot fit; the exception
      // reports the size of the last attempt.
      if (propertyLength < 0) {
        throw MqttMessageEncoderUtil.maximumPacketSizeExceeded(message, packetLength, context.getMaximumPacketSize());
      }
      remainingLength = remainingLength(message, remainingLengthWithoutProperties, propertyLength);
    }

    // omittedProperties is passed on so that encodeContent writes only the properties counted in
    // propertyLength, keeping the written bytes equal to packetLength.
    return encodeToBuffer(message, context, packetLength, remainingLength, propertyLength, omittedProperties);
  }

  ByteBuf encodeToBuffer(M message, MqttEncoderContext context, int packetLength, int remainingLength, int propertyLength, int omittedProperties) {
    // Initial and maximum capacity are both packetLength, so encodeContent must write exactly the
    // counted bytes; Netty refuses writes past the maximum capacity.
    ByteBuf buffer = context.getAllocator().ioBuffer(packetLength, packetLength);
    encodeContent(message, buffer, remainingLength, propertyLength, omittedProperties);
    return buffer;
  }

  private int remainingLength(M message, int remainingLengthWithoutProperties, int propertyLength) {
    return remainingLengthWithoutProperties + encodedPropertyLength(message, propertyLength);
  }

  /**
   * The base rule has a single omissible group, the user properties, which step one drops; any
   * later step has nothing left and returns -1.
   */
  int reducedPropertyLength(M message, int propertyLength, int omittedProperties) {
    switch (omittedProperties) {
      case 0:
        return propertyLength;
      case 1:
        return propertyLength - message.getUserProperties().encodedLength();
      default:
        return -1;
    }
  }

  /**
   * Adds the variable byte integer prefix to the properties: 100 bytes give 1 + 100 = 101, and 200
   * bytes give 2 + 200 = 202, because values above 127 need a second byte.
   */
  int encodedPropertyLength(M message, int propertyLength) {
    return MqttVariableByteInteger.encodedLength(propertyLength) + propertyLength;
  }

  int omissiblePropertyLength(M message) {
    return message.getUserProperties().encodedLength();
  }

  /**
   * Writes the user properties only when nothing was omitted, which matches step one of
   * reducedPropertyLength.
   */
  void encodeOmissibleProperties(M message, ByteBuf buffer, int omittedProperties) {
    if (omittedProperties == 0) {
      message.getUserProperties().encode(buffer);
    }
  }

  /**
   * Everything after the fixed header except the property section and its length prefix.
   */
  abstract int remainingLengthWithoutProperties(M message);

  abstract void encodeContent(M message, ByteBuf buffer, int remainingLength, int propertyLength, int omittedProperties);

  /**
   * Adds the reason string as a second omissible group, which is dropped before the user
   * properties.
   */
  public abstract static class WithReasonEncoder<M extends MqttMessageWithUserProperties.WithReason> extends PropertiesPacketEncoder {
    @Override
    void encodeOmissibleProperties(MqttMessage.WithUserProperties message, ByteBuf buffer, int omittedProperties) {
      encodeReasonProperties((M) message, buffer, omittedProperties);
    }

    @Override
    int omissiblePropertyLength(MqttMessage.WithUserProperties message) {
      return reasonPropertiesLength((MqttMessageWithUserProperties.WithReason) message);
    }

    @Override
    int reducedPropertyLength(MqttMessage.WithUserProperties message, int propertyLength, int omittedProperties) {
      return reducedReasonPropertyLength((M) message, propertyLength, omittedProperties);
    }

    @Override
    protected ByteBuf encode(MqttMessage packet, MqttEncoderContext context) {
      return super.encodePacket((M) packet, context);
    }

    /**
     * Step one removes the reason string, and step two also removes the user properties from the
     * already reduced length; any further step returns -1.
     */
    int reducedReasonPropertyLength(M message, int propertyLength, int omittedProperties) {
      switch (omittedProperties) {
        case 0:
          return propertyLength;
        case 1:
          return propertyLength - reasonLength(message);
        case 2:
          return propertyLength - message.getUserProperties().encodedLength();
        default:
          return -1;
      }
    }

    static int reasonPropertiesLength(MqttMessageWithUserProperties.WithReason message) {
      return reasonLength(message) + message.getUserProperties().encodedLength();
    }

    /**
     * With 0 omitted, both the reason string and the user properties are written; with 1, only the
     * user properties; with 2 or more, neither. This mirrors reducedReasonPropertyLength.
     */
    void encodeReasonProperties(M message, ByteBuf buffer, int omittedProperties) {
      if (omittedProperties == 0) {
        PropertyEncoding.encodeNullable(31, message.getRawReasonString(), buffer);
      }
      if (omittedProperties <= 1) {
        message.getUserProperties().encode(buffer);
      }
    }

    private static int reasonLength(MqttMessageWithUserProperties.WithReason message) {
      return PropertyEncoding.nullableLength(message.getRawReasonString());
    }

    /**
     * Adds a reason code byte, placed after anything from encodeBeforeCode and before the property
     * section; subclasses supply the fixed header byte and the default code.
     */
    public abstract static class WithCodeEncoder<M extends MqttMessageWithUserProperties.WithReason.WithCode<R>, R extends Mqtt5ReasonCode> extends PropertiesPacketEncoder.WithReasonEncoder {
      @Override
      int remainingLengthWithoutProperties(MqttMessage.WithUserProperties message) {
        return fixedRemainingLength((M) message);
      }

      @Override
      void encodeOmissibleProperties(MqttMessage.WithUserProperties message, ByteBuf buffer, int omittedProperties) {
        super.encodeReasonProperties((M) message, buffer, omittedProperties);
      }

      @Override
      protected void encodeContent(MqttMessage.WithUserProperties message, ByteBuf buffer, int remainingLength, int propertyLength, int omittedProperties) {
        encodeCodePacket((M) message, buffer, remainingLength, propertyLength, omittedProperties);
      }

      @Override
      int omissiblePropertyLength(MqttMessage.WithUserProperties message) {
        return PropertiesPacketEncoder.WithReasonEncoder.reasonPropertiesLength((MqttMessageWithUserProperties.WithReason.WithCode) message);
      }

      @Override
      int encodedPropertyLength(MqttMessage.WithUserProperties message, int propertyLength) {
        return codePropertyLength((M) message, propertyLength);
      }

      @Override
      int reducedPropertyLength(MqttMessage.WithUserProperties message, int propertyLength, int omittedProperties) {
        return super.reducedReasonPropertyLength((M) message, propertyLength, omittedProperties);
      }

      @Override
      protected ByteBuf encode(MqttMessage packet, MqttEncoderContext context) {
        return super.encodePacket((M) packet, context);
      }

      @Override
      int propertyLength(MqttMessage.WithUserProperties message) {
        return allPropertiesLength((M) message);
      }

      // One byte for the code plus any further variable header
      final int fixedRemainingLength(M message) {
        return additionalRemainingLength() + 1;
      }

      /**
       * Additional properties from subclasses are counted here but never subtracted by the
       * omission steps, so they are never dropped.
       */
      final int allPropertiesLength(M message) {
        return reasonPropertiesLength(message) + additionalPropertyLength(message);
      }

      protected void encodeCodePacket(M message, ByteBuf buffer, int remainingLength, int propertyLength, int omittedProperties) {
        // The fixed header byte comes first, then the remaining length as a variable byte integer.
        encodeFixedHeader(buffer, remainingLength);
        encodeVariableHeader(message, buffer, propertyLength, omittedProperties);
      }

      private void encodeFixedHeader(ByteBuf buffer, int remainingLength) {
        buffer.writeByte(fixedHeaderByte());
        MqttVariableByteInteger.encode(remainingLength, buffer);
      }

      private void encodeVariableHeader(M message, ByteBuf buffer, int propertyLength, int omittedProperties) {
        encodeBeforeCode(message, buffer);
        final Mqtt5ReasonCode code = message.getReasonCode();
        // A zero property length with the default code writes nothing after encodeBeforeCode, and
        // zero with any other code writes only the code byte. Otherwise the code, the property
        // length prefix, the additional properties and then the reason properties follow, in that
        // order.
        if (propertyLength == 0) {
          if (code != defaultCode()) {
            buffer.writeByte(code.getCode());
          }
        } else {
          buffer.writeByte(code.getCode());
          MqttVariableByteInteger.encode(propertyLength, buffer);
          encodeAdditionalProperties(message, buffer);
          encodeReasonProperties(message, buffer, omittedProperties);
        }
      }

      final int codePropertyLength(M message, int propertyLength) {
        // The -1 cancels the code byte that fixedRemainingLength counts, so the remaining length
        // matches what encodeVariableHeader writes. With WithIdEncoder this gives 2 + 1 - 1 = 2
        // bytes for the identifier alone, while a non-default code gives 3.
        if (propertyLength == 0) {
          // Without properties a default code is left out as well
          return message.getReasonCode() == defaultCode() ? -1 : 0;
        }
        return super.encodedPropertyLength(message, propertyLength);
      }

      protected abstract int fixedHeaderByte();

      /**
       * Hook defaults add no header bytes, write nothing before the code and add no properties;
       * each length hook must match the bytes its writer emits.
       */
      int additionalRemainingLength() {
        return 0;
      }

      void encodeAdditionalProperties(M message, ByteBuf buffer) {
      }

      void encodeBeforeCode(M message, ByteBuf buffer) {
      }

      int additionalPropertyLength(M message) {
        return 0;
      }

      protected abstract R defaultCode();

      /**
       * Writes a two-byte packet identifier before the reason code by pointing
       * additionalRemainingLength at idLength and encodeBeforeCode at encodeId.
       */
      public abstract static class WithIdEncoder<M extends MqttMessageWithUserProperties.WithReason.WithCode.WithId<R>, R extends Mqtt5ReasonCode> extends PropertiesPacketEncoder.WithReasonEncoder.WithCodeEncoder {
        @Override
        int remainingLengthWithoutProperties(MqttMessage.WithUserProperties message) {
          return super.fixedRemainingLength((M) message);
        }

        @Override
        void encodeOmissibleProperties(MqttMessage.WithUserProperties message, ByteBuf buffer, int omittedProperties) {
          super.encodeReasonProperties((M) message, buffer, omittedProperties);
        }

        @Override
        protected void encodeContent(MqttMessage.WithUserProperties message, ByteBuf buffer, int remainingLength, int propertyLength, int omittedProperties) {
          super.encodeCodePacket((M) message, buffer, remainingLength, propertyLength, omittedProperties);
        }

        @Override
        int additionalRemainingLength() {
          return idLength();
        }

        @Override
        int omissiblePropertyLength(MqttMessage.WithUserProperties message) {
          return PropertiesPacketEncoder.WithReasonEncoder.WithCodeEncoder.reasonPropertiesLength((MqttMessageWithUserProperties.WithReason) message);
        }

        @Override
        int encodedPropertyLength(MqttMessage.WithUserProperties message, int propertyLength) {
          return super.codePropertyLength((M) message, propertyLength);
        }

        @Override
        int reducedPropertyLength(MqttMessage.WithUserProperties message, int propertyLength, int omittedProperties) {
          return super.reducedReasonPropertyLength((M) message, propertyLength, omittedProperties);
        }

        @Override
        protected ByteBuf encode(MqttMessage packet, MqttEncoderContext context) {
          return super.encodePacket((M) packet, context);
        }

        @Override
        void encodeBeforeCode(MqttMessageWithUserProperties.WithReason.WithCode message, ByteBuf buffer) {
          encodeId((M) message, buffer);
        }

        @Override
        int propertyLength(MqttMessage.WithUserProperties message) {
          return super.allPropertiesLength((M) message);
        }

        void encodeId(M message, ByteBuf buffer) {
          // writeShort emits two bytes in big-endian order, which is the count idLength reports.
          buffer.writeShort(message.getPacketIdentifier());
        }

        int idLength() {
          return 2;
        }
      }
    }
  }
}
