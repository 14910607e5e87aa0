package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAckReasonCode;

@getImageTintMode
public class onProviderEnabled implements getConstellationType {

  @Override
  public LocaleListCompat$Api24Impl decode(int flags, getMeasuredHeightAndState source, getCn0DbHz ctx)
      throws MqttDecoderException {
    return decodeSubAck(flags, source, ctx);
  }

  @setSize
  onProviderEnabled() {
  }

  /**
   * Decodes a SUBACK packet: packet id, properties, then one reason code per remaining byte.
   */
  public getGetUserIdMethod decodeSubAck(int flags, getMeasuredHeightAndState source, getCn0DbHz ctx)
      throws MqttDecoderException {
    getCarrierFrequencyHz.checkFixedHeaderFlags(0, flags);
    // Three bytes is the floor: 2 for the packet identifier plus at least 1 for the property
    // length.
    if (source.readableBytes() < 3) {
      throw getCarrierFrequencyHz.remainingLengthTooShort();
    }
    int packetIdentifier = source.readUnsignedShort();
    int propertiesLength = getSpeedAccuracyMetersPerSecond.decodePropertyLength(source);
    int i = source.readerIndex();
    LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda3 willTopic = null;
    getFontSync.Instrument<LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda2> prevWillFlag = null;
    // Counts bytes consumed since i. A property that runs past the stated length ends the loop and
    // fails the check below.
    while (source.readerIndex() - i < propertiesLength) {
      int identifier = getSpeedAccuracyMetersPerSecond.decodePropertyIdentifier(source);
      // Only reason string (0x1f) and user property (0x26) are allowed here. Earlier values are
      // passed in so the decoders can handle repeats.
      switch (identifier) {
        case 0x1f: {
          willTopic = getSpeedAccuracyMetersPerSecond.decodeReasonString(willTopic, source, ctx);
          break;
        }
        case 0x26: {
          prevWillFlag = getSpeedAccuracyMetersPerSecond.decodeUserProperty(prevWillFlag, source, ctx);
          break;
        }
        default:
          throw getSpeedAccuracyMetersPerSecond.wrongProperty(identifier);
      }
    }
    if (source.readerIndex() - i != propertiesLength) {
      throw getSpeedAccuracyMetersPerSecond.malformedPropertyLength();
    }
    // Every byte after the properties is a reason code. A packet with none is rejected.
    int reasonCodesCount = source.readableBytes();
    if (reasonCodesCount == 0) {
      throw getSpeedAccuracyMetersPerSecond.noReasonCodes();
    }
    getFontSync.Instrument<Mqtt5SubAckReasonCode> reasonCodes = requestFontSync.builder(reasonCodesCount);
    for (int j = 0; j < reasonCodesCount; j++) {
      int reasonCode = source.readUnsignedByte();
      Mqtt5SubAckReasonCode validReasonCode = Mqtt5SubAckReasonCode.fromCode(reasonCode);
      // One unknown code fails the whole packet, so no partial list is returned.
      if (validReasonCode == null) {
        throw getSpeedAccuracyMetersPerSecond.wrongReasonCode();
      }
      reasonCodes.add(validReasonCode);
    }
    getFontSync builtReasonCodes = reasonCodes.build();
    LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda0 userProperties =
        LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda0.Instrument(prevWillFlag);
    return new getGetUserIdMethod(packetIdentifier, builtReasonCodes, willTopic, userProperties);
  }
}
