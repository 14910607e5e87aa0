/*
 * Starts an MQTT client connection and reports the outcome through a ConnectResultFlow, driving
 * the client state held in ClientContext. Subscribing moves the state from DISCONNECTED to
 * CONNECTING and calls connect, which builds a transport bootstrap and opens a channel on the
 * client's event loop. A failed channel connect goes, on the event loop, to retryDisconnect and
 * then disconnectInternal. That method notifies the disconnected listeners and then either
 * schedules a reconnect in DISCONNECTED_RECONNECT or settles in DISCONNECTED and fails the flow.
 * onReconnectComplete then either connects again in CONNECTING_RECONNECT or ends in DISCONNECTED.
 */
package app;

import com.hivemq.client.mqtt.MqttClientState;
import com.hivemq.client.mqtt.exceptions.ConnectionFailedException;
import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class ClientConnectTask extends SubscribableTask<ConnectResult> {

    private static final ClassLogger LOGGER = LogProvider.forClass(ClientConnectTask.class);

    private final ClientContext failed;
    private final ConnectMessage tag;

    public ClientConnectTask(
            final ClientContext failed,
            final ConnectMessage tag) {

        this.failed = failed;
        // The message is bound to this client once, so every subscription connects with the same
        // client-specific message.
        this.tag = tag.forClient(failed);
    }

    @Override
    protected void subscribeObserver(final ResultObserver<? super ConnectResult> impl) {
        // The compare-and-set lets only one subscriber start a connect. A subscribe made while the
        // state is not DISCONNECTED gets onSubscribe followed by a not-disconnected error.
        if (failed.getState().compareAndSet(MqttClientState.DISCONNECTED, MqttClientState.CONNECTING)) {
            final ConnectResultFlow broadcast = new ConnectResultFlow(impl);
            impl.onSubscribe(broadcast.getDisposable());

            final ClientContext clientContext = failed;
            final ConnectMessage tag = this.tag;
            final ClientEventLoop eventLoop = clientContext.getEventLoop();

            connect(clientContext, tag, broadcast, eventLoop);
        } else {
            EmptyDisposable.error(ClientStateErrors.notDisconnected(), impl);
        }
    }

    static void connect(
            final ClientContext failed,
            final ConnectMessage tag,
            final ConnectResultFlow broadcast,
            final ClientEventLoop eventLoop) {

        if (broadcast.getDisposable().isDisposed()) {
            // The observer is already disposed: release the client and reset its state to DISCONNECTED.
            failed.release();
            failed.getState().set(MqttClientState.DISCONNECTED);
            return;
        }

        final TransportBootstrap bootstrap = failed.getComponent().connectionBuilder().withConnect(tag).withFlow(broadcast).build().bootstrap();
        final TransportSettings transportSettings = failed.getTransportSettings();
        ((ChannelConnector) bootstrap.group(eventLoop)).connect(transportSettings.getServerAddress(), transportSettings.getLocalAddress()).addListener(fraction -> {
            final Throwable connectionFailed = fraction.cause();
            if (connectionFailed != null) {
                final ConnectionFailedException connectionFailedCause = new ConnectionFailedException(connectionFailed);

                // Disconnect handling always runs on the client's event loop: directly when the
                // listener is already there, otherwise queued with execute.
                if (eventLoop.inEventLoop()) {
                    retryDisconnect(
                            failed,
                            MqttDisconnectSource.CLIENT,
                            connectionFailedCause,
                            tag,
                            broadcast,
                            eventLoop);
                } else {
                    eventLoop.execute(() -> {
                        retryDisconnect(
                                failed,
                                MqttDisconnectSource.CLIENT,
                                connectionFailedCause,
                                tag,
                                broadcast,
                                eventLoop);
                    });
                }
            }
        });

    }

    public static void retryDisconnect(
            final ClientContext failed,
            final MqttDisconnectSource source,
            final Throwable cause,
            final ConnectMessage tag,
            final ConnectResultFlow broadcast,
            final ClientEventLoop eventLoop) {


        // disconnectInternal runs only when tryFinish returns true. The attempt passed on is one
        // more than the flow's count, e.g. a flow at 2 attempts gives a Reconnector for attempt 3.
        if (broadcast.tryFinish()) {
            disconnectInternal(
                    failed,
                    source,
                    cause,
                    tag,
                    broadcast.getAttempts() + 1,
                    broadcast,
                    eventLoop);
        }
    }

    /**
     * Used for a disconnect with no pending connect: the attempt starts at 0 and there is no flow
     * to receive an error.
     */
    public static void disconnect(
            final ClientContext failed,
            final MqttDisconnectSource source,
            final Throwable cause,
            final ConnectMessage tag,
            final ClientEventLoop eventLoop) {

        disconnectInternal(
                failed,
                source,
                cause,
                tag,
                0,
                null,
                eventLoop);
    }

    private static void disconnectInternal(
            final ClientContext failed,
            final MqttDisconnectSource source,
            final Throwable cause,
            final ConnectMessage tag,
            final int attempt,
            final ConnectResultFlow nullableBroadcast,
            final ClientEventLoop eventLoop) {

        // The Reconnector goes to the listeners inside the disconnected context and is read back
        // after they run. Its isReconnect, delay and settings at that point decide what follows.
        final Reconnector broadcast =
                new Reconnector(
                        eventLoop,
                        attempt,
                        tag,
                        failed.getTransportSettings());

        final DisconnectedContext disconnectedContext = DisconnectedContextFactory.create(failed, source, cause, broadcast);

        final Iterator iterator = failed.getDisconnectedListeners().iterator();
        while (iterator.hasNext()) {
            final DisconnectedListener listener = (DisconnectedListener) iterator.next();
            // Each listener runs in its own try block, so an exception from one is logged and the
            // rest are still called.
            try {
                listener.onDisconnected(disconnectedContext);
            } catch (final Throwable exception) {
                LOGGER.error("Unexpected exception thrown by disconnected listener.", exception);
            }
        }

        if (broadcast.isReconnect()) {
            // The state is set before scheduling so the later compare-and-set from
            // DISCONNECTED_RECONNECT can succeed.
            failed.getState().set(MqttClientState.DISCONNECTED_RECONNECT);

            // The delay is read and scheduled in nanoseconds. When it elapses, a ReconnectCallback
            // carrying the original flow, possibly null, is attached to the reconnector's future.
            eventLoop.schedule(() -> {
                        broadcast.getFuture()
                                .whenComplete(new ReconnectCallback(
                                        broadcast,
                                        failed,
                                        nullableBroadcast,
                                        eventLoop));
                    }
                    , broadcast.getDelay(TimeUnit.NANOSECONDS)
                    , TimeUnit.NANOSECONDS);

            failed.setReconnectPreference(broadcast.getReconnectPreference());
            failed.setReconnectBehavior(broadcast.getReconnectBehavior());

            broadcast.finishSetup();
        } else {
            // Without a reconnect the client is left DISCONNECTED and released, and a pending
            // flow, if any, fails with the original cause.
            failed.getState().set(MqttClientState.DISCONNECTED);
            failed.release();
            if (nullableBroadcast != null) {
                nullableBroadcast.onError(cause);
            }
        }
    }

    // Runs when the scheduled reconnect future completes.
    static void onReconnectComplete(
            final Reconnector reconnector,
            final ClientContext failed,
            final ConnectResultFlow broadcast,
            final ClientEventLoop eventLoop,
            final Throwable cause) {

        // Both branches compare-and-set from DISCONNECTED_RECONNECT, so nothing happens if the
        // state has already moved on.
        if (reconnector.isReconnect()) {
            if (failed.getState()
                    .compareAndSet(MqttClientState.DISCONNECTED_RECONNECT, MqttClientState.CONNECTING_RECONNECT)) {
                failed.setTransportSettings(reconnector.getTransportSettings());
                // The new flow wraps the previous one, which can be null, as the check below
                // allows.
                connect(failed, reconnector.getConnectMessage(), new ConnectResultFlow(broadcast), eventLoop);
            }
        } else if (failed.getState().compareAndSet(MqttClientState.DISCONNECTED_RECONNECT, MqttClientState.DISCONNECTED)) {
            failed.release();
            if (broadcast != null) {
                // A null cause is reported as a cancelled reconnect; any other cause is wrapped in
                // a ConnectionFailedException.
                if (cause == null) {
                    broadcast.onError(new ConnectionFailedException("Reconnect was cancelled."));
                } else {
                    broadcast.onError(new ConnectionFailedException(cause));
                }
            }
        }
    }
}
