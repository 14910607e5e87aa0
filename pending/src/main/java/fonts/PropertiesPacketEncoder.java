package fonts;

/**
 * Encodes packets whose properties may be partly left out so the packet fits the maximum size from
 * the encode context. Every length computed here must equal the bytes later written, because the
 * buffer is sized exactly.
 */
abstract class PropertiesPacketEncoder<M extends Packet.WithProperties> extends PacketEncoder {
  abstract int propertyLength(M message);

  @Override
  protected PacketBuffer encode(Packet packet, EncodeContext context) {
    return encodePacket((M) packet, context);
  }

  protected PacketBuffer encodePacket(M message, EncodeContext context) {
    int propertyLength = propertyLength(message);
    int remainingLengthWithoutProperties = remainingLengthWithoutProperties(message);
    int remainingLength = remainingLength(message, remainingLengthWithoutProperties, propertyLength);
    int packetLength = EncodingUtil.packetLength(remainingLength);
    // Number of omission steps taken. Zero means the full packet fits and all properties are
    // written.
    int omittedProperties = 0;
    // Leave out omissible properties step by step until the packet fits the maximum size
    for (; packetLength > context.getMaximumPacketSize(); packetLength = EncodingUtil.packetLength(remainingLength)) {
      omittedProperties++;
      // Each step subtracts from the already reduced length, so reductions accumulate. The loop
      // starts at step 1, so case 0 of the reduction is never reached from here.
      propertyLength = reducedPropertyLength(message, propertyLength, omittedProperties);
      // A negative length means no omission step is left. The size reported is that of the last
      // attempt that still did not fit.
      if (propertyLength < 0) {
        throw EncodingUtil.tooLarge(message, packetLength, context.getMaximumPacketSize());
      }
      remainingLength = remainingLength(message, remainingLengthWithoutProperties, propertyLength);
    }

    return encodeToBuffer(message, context, packetLength, remainingLength, propertyLength, omittedProperties);
  }

  PacketBuffer encodeToBuffer(M message, EncodeContext context, int packetLength, int remainingLength, int propertyLength, int omittedProperties) {
    // Initial and maximum capacity are both packetLength, so encodeContent must write exactly that
    // many bytes.
    PacketBuffer buffer = context.getAllocator().ioBuffer(packetLength, packetLength);
    encodeContent(message, buffer, remainingLength, propertyLength, omittedProperties);
    return buffer;
  }

  private int remainingLength(M message, int remainingLengthWithoutProperties, int propertyLength) {
    return remainingLengthWithoutProperties + encodedPropertyLength(message, propertyLength);
  }

  /**
   * Step 1 drops the user properties; any later step returns -1, which stops the loop with an
   * error.
   */
  int reducedPropertyLength(M message, int propertyLength, int omittedProperties) {
    switch (omittedProperties) {
      case 0:
        return propertyLength;
      case 1:
        return propertyLength - message.getProperties().encodedLength();
      default:
        return -1;
    }
  }

  int encodedPropertyLength(M message, int propertyLength) {
    return EncodingUtil.encodedPropertyLength(propertyLength);
  }

  int omissiblePropertyLength(M message) {
    return message.getProperties().encodedLength();
  }

  /**
   * Mirrors reducedPropertyLength: user properties are written only when nothing was omitted.
   */
  void encodeOmissibleProperties(M message, PacketBuffer buffer, int omittedProperties) {
    if (omittedProperties == 0) {
      message.getProperties().encode(buffer);
    }
  }

  abstract int remainingLengthWithoutProperties(M message);

  abstract void encodeContent(M message, PacketBuffer buffer, int remainingLength, int propertyLength, int omittedProperties);

  abstract static class WithReasonEncoder<M extends Packets.WithReason> extends PropertiesPacketEncoder {
    @Override
    void encodeOmissibleProperties(Packet.WithProperties message, PacketBuffer buffer, int omittedProperties) {
      encodeReasonProperties((M) message, buffer, omittedProperties);
    }

    @Override
    int omissiblePropertyLength(Packet.WithProperties message) {
      return reasonPropertiesLength((Packets.WithReason) message);
    }

    @Override
    int reducedPropertyLength(Packet.WithProperties message, int propertyLength, int omittedProperties) {
      return reducedReasonPropertyLength((M) message, propertyLength, omittedProperties);
    }

    @Override
    protected PacketBuffer encode(Packet packet, EncodeContext context) {
      return super.encodePacket((M) packet, context);
    }

    /**
     * Omission order is reason first, then user properties, then give up. Example: reason 10
     * bytes, user properties 20, property length 30 gives 20 after step 1 and 0 after step 2.
     */
    int reducedReasonPropertyLength(M message, int propertyLength, int omittedProperties) {
      switch (omittedProperties) {
        case 0:
          return propertyLength;
        case 1:
          return propertyLength - reasonLength(message);
        case 2:
          return propertyLength - message.getProperties().encodedLength();
        default:
          return -1;
      }
    }

    static int reasonPropertiesLength(Packets.WithReason message) {
      return reasonLength(message) + message.getProperties().encodedLength();
    }

    /**
     * Must drop parts in the same order as reducedReasonPropertyLength, or the written bytes would
     * not match the reduced length.
     */
    void encodeReasonProperties(M message, PacketBuffer buffer, int omittedProperties) {
      if (omittedProperties == 0) {
        PropertyEncoding.encodeNullable(31, message.getReason(), buffer);
      }
      if (omittedProperties <= 1) {
        message.getProperties().encode(buffer);
      }
    }

    private static int reasonLength(Packets.WithReason message) {
      return PropertyEncoding.nullableLength(message.getReason());
    }

    abstract static class WithCodeEncoder<M extends Packets.WithReason.WithCode<R>, R extends ResultCode> extends PropertiesPacketEncoder.WithReasonEncoder {
      @Override
      int remainingLengthWithoutProperties(Packet.WithProperties message) {
        return fixedRemainingLength((M) message);
      }

      @Override
      void encodeOmissibleProperties(Packet.WithProperties message, PacketBuffer buffer, int omittedProperties) {
        super.encodeReasonProperties((M) message, buffer, omittedProperties);
      }

      @Override
      protected void encodeContent(Packet.WithProperties message, PacketBuffer buffer, int remainingLength, int propertyLength, int omittedProperties) {
        encodeCodePacket((M) message, buffer, remainingLength, propertyLength, omittedProperties);
      }

      @Override
      int omissiblePropertyLength(Packet.WithProperties message) {
        return PropertiesPacketEncoder.WithReasonEncoder.reasonPropertiesLength((Packets.WithReason.WithCode) message);
      }

      @Override
      int encodedPropertyLength(Packet.WithProperties message, int propertyLength) {
        return codePropertyLength((M) message, propertyLength);
      }

      @Override
      int reducedPropertyLength(Packet.WithProperties message, int propertyLength, int omittedProperties) {
        return super.reducedReasonPropertyLength((M) message, propertyLength, omittedProperties);
      }

      @Override
      protected PacketBuffer encode(Packet packet, EncodeContext context) {
        return super.encodePacket((M) packet, context);
      }

      @Override
      int propertyLength(Packet.WithProperties message) {
        return allPropertiesLength((M) message);
      }

      // One byte for the code plus any further variable header
      final int fixedRemainingLength(M message) {
        return additionalRemainingLength() + 1;
      }

      final int allPropertiesLength(M message) {
        return reasonPropertiesLength(message) + additionalPropertyLength(message);
      }

      protected void encodeCodePacket(M message, PacketBuffer buffer, int remainingLength, int propertyLength, int omittedProperties) {
        encodeFixedHeader(buffer, remainingLength);
        encodeVariableHeader(message, buffer, propertyLength, omittedProperties);
      }

      private void encodeFixedHeader(PacketBuffer buffer, int remainingLength) {
        buffer.writeByte(fixedHeaderByte());
        VariableLengthInt.encode(remainingLength, buffer);
      }

      private void encodeVariableHeader(M message, PacketBuffer buffer, int propertyLength, int omittedProperties) {
        encodeBeforeCode(message, buffer);
        final ResultCode code = message.getResultCode();
        // With no properties and the default code, the code byte is left out too. This matches the
        // -1 returned by codePropertyLength.
        if (propertyLength == 0) {
          if (code != defaultCode()) {
            buffer.writeByte(code.getCode());
          }
        } else {
          buffer.writeByte(code.getCode());
          VariableLengthInt.encode(propertyLength, buffer);
          // Additional properties are never omitted. The reduction steps remove only the reason
          // and user properties, so these stay whenever any properties are written.
          encodeAdditionalProperties(message, buffer);
          encodeReasonProperties(message, buffer, omittedProperties);
        }
      }

      /**
       * The -1 cancels the code byte counted in fixedRemainingLength. Example with a 2-byte id and
       * no properties: remaining length is 3 for a non-default code and 2 for the default code.
       */
      final int codePropertyLength(M message, int propertyLength) {
        if (propertyLength == 0) {
          // Without properties a default code is left out as well
          return message.getResultCode() == defaultCode() ? -1 : 0;
        }
        return super.encodedPropertyLength(message, propertyLength);
      }

      abstract int fixedHeaderByte();

      int additionalRemainingLength() {
        return 0;
      }

      void encodeAdditionalProperties(M message, PacketBuffer buffer) {
      }

      void encodeBeforeCode(M message, PacketBuffer buffer) {
      }

      int additionalPropertyLength(M message) {
        return 0;
      }

      abstract R defaultCode();

      /**
       * Writes the packet id before the result code and adds its length to the fixed remaining
       * length.
       */
      abstract static class WithIdEncoder<M extends Packets.WithReason.WithCode.WithId<R>, R extends ResultCode> extends PropertiesPacketEncoder.WithReasonEncoder.WithCodeEncoder {
        @Override
        int remainingLengthWithoutProperties(Packet.WithProperties message) {
          return super.fixedRemainingLength((M) message);
        }

        @Override
        void encodeOmissibleProperties(Packet.WithProperties message, PacketBuffer buffer, int omittedProperties) {
          super.encodeReasonProperties((M) message, buffer, omittedProperties);
        }

        @Override
        protected void encodeContent(Packet.WithProperties message, PacketBuffer buffer, int remainingLength, int propertyLength, int omittedProperties) {
          super.encodeCodePacket((M) message, buffer, remainingLength, propertyLength, omittedProperties);
        }

        @Override
        int additionalRemainingLength() {
          return idLength();
        }

        @Override
        int omissiblePropertyLength(Packet.WithProperties message) {
          return PropertiesPacketEncoder.WithReasonEncoder.WithCodeEncoder.reasonPropertiesLength((Packets.WithReason) message);
        }

        @Override
        int encodedPropertyLength(Packet.WithProperties message, int propertyLength) {
          return super.codePropertyLength((M) message, propertyLength);
        }

        @Override
        int reducedPropertyLength(Packet.WithProperties message, int propertyLength, int omittedProperties) {
          return super.reducedReasonPropertyLength((M) message, propertyLength, omittedProperties);
        }

        @Override
        protected PacketBuffer encode(Packet packet, EncodeContext context) {
          return super.encodePacket((M) packet, context);
        }

        @Override
        void encodeBeforeCode(Packets.WithReason.WithCode message, PacketBuffer buffer) {
          encodeId((M) message, buffer);
        }

        @Override
        int propertyLength(Packet.WithProperties message) {
          return super.allPropertiesLength((M) message);
        }

        void encodeId(M message, PacketBuffer buffer) {
          buffer.writeShort(message.getId());
        }

        /**
         * Must match the two bytes written by writeShort in encodeId.
         */
        int idLength() {
          return 2;
        }
      }
    }
  }
}
