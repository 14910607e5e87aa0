/*
 * Encodes MQTT 5 PUBCOMP packets on the shared reason-code-and-packet-id encoder, supplying only
 * the first fixed-header byte and the PUBCOMP default reason code.
 */
package o

import com.hivemq.client.internal.mqtt.message.publish.pubcomp.MqttPubComp
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5ReasonCode
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode
import fonts.PropertiesPacketEncoder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
public open class PubCompHeader @Inject internal constructor(): PropertiesPacketEncoder.WithReasonEncoder.WithCodeEncoder.WithIdEncoder<MqttPubComp, Mqtt5PubCompReasonCode>() {

  public companion object {
    /**
     * The packet type fills the upper four bits with all flag bits zero; PUBCOMP's type code 7
     * gives 0x70.
     */
    private val VALUE =
      (Mqtt5MessageType.PUBCOMP.code shl 4)
  }

  internal open fun defaultPubCompReasonCode(): Mqtt5PubCompReasonCode = MqttPubComp.DEFAULT_REASON_CODE

  override fun fixedHeaderByte(): Int  = VALUE

  /**
   * Returns the PUBCOMP-specific default, widened to the generic reason-code type the base class
   * works with.
   */
  override fun defaultCode(): Mqtt5ReasonCode = defaultPubCompReasonCode()
}
