/*
 * Encodes MQTT 5 PUBREL packets on the shared reason-code-and-packet-id encoder, supplying only
 * the first fixed-header byte and the PUBREL default reason code.
 */
package o

import com.hivemq.client.internal.mqtt.message.publish.pubrel.MqttPubRel
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5ReasonCode
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrel.Mqtt5PubRelReasonCode
import fonts.PropertiesPacketEncoder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
public open class PubRelHeader @Inject internal constructor(): PropertiesPacketEncoder.WithReasonEncoder.WithCodeEncoder.WithIdEncoder<MqttPubRel, Mqtt5PubRelReasonCode>() {

  public companion object {
    /**
     * MQTT requires PUBREL's flag bits to be 0010, so type code 6 shifted into the upper nibble,
     * then or-ed with 0b0010, gives 0x62.
     */
    private val VALUE =
      (Mqtt5MessageType.PUBREL.code shl 4) or 0b0010
  }

  internal open fun defaultPubRelReasonCode(): Mqtt5PubRelReasonCode = MqttPubRel.DEFAULT_REASON_CODE

  override fun fixedHeaderByte(): Int  = VALUE

  /**
   * Returns the PUBREL-specific default, widened to the generic reason-code type.
   */
  override fun defaultCode(): Mqtt5ReasonCode = defaultPubRelReasonCode()
}
