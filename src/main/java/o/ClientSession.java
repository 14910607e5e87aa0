/*
 * Wraps one asynchronous MQTT 3 client tied to a client id, host and port, and turns each of its
 * futures into a named event passed to the emitter with a parameter map. Connecting,
 * disconnecting, subscribing and unsubscribing each report success, or the error's message, once
 * their future completes. Publishes on subscribed topics are forwarded as they arrive. Every map
 * carries the client id, so one emitter can serve many sessions.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.MqttClientState;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;
import com.hivemq.client.mqtt.mqtt3.message.connect.Mqtt3ConnectBuilder;
import com.hivemq.client.mqtt.mqtt3.message.connect.connack.Mqtt3ConnAck;
import com.hivemq.client.mqtt.mqtt3.message.publish.Mqtt3Publish;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

/**
 * One MQTT 3 client of ClientSessionManager. Its results and the messages of its subscriptions reach JS through the
 * emitter as events named "connect", "disconnect", "subscribe", "unsubscribe" and "message".
 */
final class ClientSession {
    private final String clientId;
    private final Mqtt3AsyncClient client;
    private final Function2<? super String, ? super WritableMap, Unit> emitJsiEvent;

    ClientSession(String clientId, String host, int port, Function2<? super String, ? super WritableMap, Unit> emitJsiEvent) {
        this.clientId = clientId;
        this.emitJsiEvent = emitJsiEvent;
        // The client is only built here, and no connection starts until setOptions.
        this.client = MqttClient.builder().useMqttVersion3().identifier(clientId).serverHost(host).serverPort(port).buildAsync();
    }

    /**
     * Connects with the options; the credentials are sent only when a username is given.
     */
    void setOptions(ConnectOptions options) {
        Mqtt3ConnectBuilder.Send<CompletableFuture<Mqtt3ConnAck>> connect = client.connectWith()
                .keepAlive(options.getKeepAlive())
                .cleanSession(options.isCleanSession());
        // getUsername must be non-null. An empty name connects without credentials, and the
        // password is then never read.
        if (!options.getUsername().isEmpty()) {
            connect = connect.simpleAuth().username(options.getUsername()).password(options.getPassword()).applySimpleAuth();
        }
        // "connect" is emitted on completion whether it succeeded or failed, and nothing from the
        // acknowledgement is reported.
        connect.send().whenComplete((connAck, error) -> emit("connect", null, null, error));
    }

    void resume() {
        // Disconnects the client and reports the outcome as a "disconnect" event with no event id
        // or topic.
        client.disconnect().whenComplete((ignored, error) -> emit("disconnect", null, null, error));
    }

    void trackEvent(String eventId, String topic, int qos) {
        // MqttQos.fromCode gives null for codes outside 0 to 2. A code of 3 therefore emits a
        // failed "subscribe" at once and sends no request.
        MqttQos mqttQos = MqttQos.fromCode(qos);
        if (mqttQos == null) {
            emit("subscribe", eventId, topic, new IllegalArgumentException("qos " + qos));
            return;
        }
        // Every message matching this filter goes through onMessage, which tags it with this
        // session's client id.
        client.subscribeWith().topicFilter(topic).qos(mqttQos)
                .callback(this::onMessage)
                .send()
                .whenComplete((subAck, error) -> emit("subscribe", eventId, topic, error));
    }

    void recordEvent(String eventId, String topic) {
        client.unsubscribeWith().topicFilter(topic).send()
                .whenComplete((ignored, error) -> emit("unsubscribe", eventId, topic, error));
    }

    String getStatus() {
        // Any state other than connected or disconnected, for example a reconnect in progress, is
        // reported as "connecting".
        MqttClientState state = client.getState();
        if (state == MqttClientState.CONNECTED) {
            return "connected";
        }
        return state == MqttClientState.DISCONNECTED ? "disconnected" : "connecting";
    }

    private void onMessage(Mqtt3Publish publish) {
        WritableMap params = Arguments.createMap();
        params.putString("clientId", clientId);
        params.putString("topic", publish.getTopic().toString());
        // The payload bytes are decoded as UTF-8, so bytes that are not valid UTF-8 turn into
        // replacement characters.
        params.putString("payload", new String(publish.getPayloadAsBytes(), StandardCharsets.UTF_8));
        params.putInt("qos", publish.getQos().getCode());
        emitJsiEvent.invoke("message", params);
    }

    private void emit(String eventName, String eventId, String topic, Throwable error) {
        WritableMap params = Arguments.createMap();
        params.putString("clientId", clientId);
        // The event id also decides whether the topic is sent: connect and disconnect pass null,
        // so neither key is set, while subscription events carry both.
        if (eventId != null) {
            params.putString("eventId", eventId);
            params.putString("topic", topic);
        }
        params.putBoolean("success", error == null);
        if (error != null) {
            // String.valueOf turns an error with no message into the text "null".
            params.putString("error", String.valueOf(error.getMessage()));
        }
        emitJsiEvent.invoke(eventName, params);
    }
}
