/*
 * Builds the MQTT decoder exception that reports an unexpected return code.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;

final class DecoderErrors {

    static MqttDecoderException wrongReturnCode(){
        return new MqttDecoderException("wrong return code");
    }

}
