package o;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;

/** The MQTT 3 decoders' errors, written from o.Mqtt3ConnAckDecoder's call. */
final class Mqtt3DecoderErrors {

    private Mqtt3DecoderErrors() {
    }

    static MqttDecoderException wrongReturnCode() {
        return new MqttDecoderException("wrong return code");
    }
}
