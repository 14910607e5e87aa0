/*
 * Carries the details of a client disconnect, namely where it came from, the cause and a
 * reconnector, to code that handles the disconnected state. Instances come only from create, which
 * wraps the cause and builds a new ClientReconnector from the reconnect settings.
 */
package o;

import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;

public class DisconnectEvent implements DisconnectedContext {

    private final MqttDisconnectSource source;
    private final Throwable cause;
    private final ClientReconnector context;

    public static DisconnectResult create(final ClientConfig source,
            final MqttDisconnectSource disconnectSource, final Throwable cause,
            final ReconnectConfig emptyDisconnect) {

        new ClientStateTracker(source);
        // The cause passes through ThrowableUtils.wrap before it is stored, so getCause returns
        // the wrapped value.
        return new DisconnectEvent(disconnectSource, ThrowableUtils.wrap(cause),
                new ClientReconnector(emptyDisconnect));
    }

    private DisconnectEvent(final MqttDisconnectSource source,
            final Throwable cause, final ClientReconnector context) {

        this.source = source;
        this.cause = cause;
        this.context = context;
    }

    @Override
    public MqttDisconnectSource getSource() {
        return source;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    @Override
    public Reconnector getReconnector() {
        // Returns the same ClientReconnector object as getMatch.
        return getMatch();
    }

    public ClientReconnector getMatch() {
        return context;
    }
}
