/*
 * Runs a Mosquitto broker as a child process with one anonymous listener and one
 * password-protected listener. The tests drive MQTT sessions through the React Native module and
 * through ClientSessionManager directly. Each outcome arrives as a named event with a parameter
 * map in one blocking queue, fed either by a proxied JS event emitter or by a plain callback. The
 * tests take events in the order they are sent: connect, subscribe, message, unsubscribe,
 * disconnect. Cases cover a full session, credentials in the options, a refused connection, an
 * invalid QoS, an unknown client and a server that never answers.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.app.dream11.react.D11MqttModuleImpl;
import com.app.dream11.react.ModuleContexts;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.mqtt3.Mqtt3BlockingClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The MQTT job of the React Native module (D11MqttModuleImpl through ClientSessionManager), against Mosquitto on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClientSessionManagerTest.ShadowArguments.class)
public class ClientSessionManagerTest {

    /** Arguments.createMap makes a native map; on the JVM a Java map takes its place. */
    @Implements(Arguments.class)
    public static class ShadowArguments {
        @Implementation
        public static WritableMap createMap() {
            return new JavaOnlyMap();
        }
    }

    private static Process broker;
    private static int port;
    /**
     * Port of the second listener, which turns away connections without the scorer password.
     */
    private static int authPort;

    @BeforeClass
    public static void startBroker() throws Exception {
        // Both ports are picked before the broker starts because the config file has to name them.
        port = freePort();
        authPort = freePort();
        File conf = File.createTempFile("mosquitto", ".conf");
        conf.deleteOnExit();
        // A second listener takes only the user "scorer" with the password "secret".
        File passwords = File.createTempFile("mosquitto", ".passwd");
        passwords.deleteOnExit();
        // The -b flag writes the user and password into the file without prompting; a non-zero
        // exit stops the class before any test runs.
        if (new ProcessBuilder("mosquitto_passwd", "-b", passwords.getPath(), "scorer", "secret").inheritIO().start().waitFor() != 0) {
            throw new IllegalStateException("mosquitto_passwd failed");
        }
        // Makes the password file readable by every user, not only its owner, so the broker
        // process can read it.
        passwords.setReadable(true, false);
        // per_listener_settings true makes allow_anonymous and password_file apply to the listener
        // above them, giving one open listener and one that needs credentials.
        Files.write(conf.toPath(), ("per_listener_settings true\nlistener " + port + " 127.0.0.1\nallow_anonymous true\n"
                + "listener " + authPort + " 127.0.0.1\nallow_anonymous false\npassword_file " + passwords.getPath() + "\n")
                .getBytes(StandardCharsets.UTF_8));
        // Uses the usual install path when it is executable, otherwise looks mosquitto up on the
        // PATH.
        String mosquitto = new File("/usr/sbin/mosquitto").canExecute() ? "/usr/sbin/mosquitto" : "mosquitto";
        broker = new ProcessBuilder(mosquitto, "-c", conf.getPath()).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Tries a TCP connection to the open listener every 100 ms, giving up after 101 tries
        // (about 10 s) or as soon as the broker process has exited.
        for (int i = 0; ; i++) {
            try (Socket ignored = new Socket(InetAddress.getLoopbackAddress(), port)) {
                return;
            } catch (Exception e) {
                if (i == 100 || !broker.isAlive()) throw new IllegalStateException("mosquitto did not start", e);
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopBroker() {
        if (broker != null) broker.destroy();
    }

    private static int freePort() throws Exception {
        // Binding port 0 on loopback makes the system hand out an unused port; the socket closes
        // on return, leaving the number free for the broker or a test.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    /**
     * Events from both sources land here as name and parameter pairs, which next() takes in
     * arrival order.
     */
    private final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
    /**
     * Callback passed to ClientSessionManager.register in the tests that bypass the React module.
     */
    private final Function2<String, WritableMap, Unit> emitter = (name, params) -> {
        events.add(new Object[] {name, params});
        return Unit.INSTANCE;
    };

    /** The registered module on a context whose JS event emitter hands each event to the queue. */
    private D11MqttModuleImpl module() {
        ReactApplicationContext context = new ReactApplicationContext(ApplicationProvider.getApplicationContext());
        // The proxy answers every emitter call by queueing its first two arguments, the event name
        // and its parameters, so the module's JS events can be checked without a JS runtime.
        ModuleContexts.attachRuntime(context, 0L, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {DeviceEventManagerModule.RCTDeviceEventEmitter.class},
                (proxy, method, args) -> events.add(new Object[] {args[0], args[1]})));
        return new D11MqttModuleImpl(context);
    }

    private ReadableMap next(String name) throws InterruptedException {
        // Waits up to 20 s, then fails naming the missing event; a wrong name fails with the
        // parameters as the message.
        Object[] event = events.poll(20, TimeUnit.SECONDS);
        assertNotNull("no " + name + " event", event);
        assertEquals(String.valueOf(event[1]), name, event[0]);
        return (ReadableMap) event[1];
    }

    private void assertSucceeded(String name) throws InterruptedException {
        ReadableMap params = next(name);
        assertTrue(String.valueOf(params), params.getBoolean("success"));
    }

    /**
     * A HashMap of Serializable values, the type given to ConnectOptions and connectMqtt; every
     * test sets keep-alive 30 and a clean session.
     */
    private static HashMap<String, Serializable> options() {
        HashMap<String, Serializable> map = new HashMap<>();
        map.put("keepAlive", 30);
        map.put("cleanSession", true);
        return map;
    }

    @Test
    public void connectsSubscribesReceivesUnsubscribesAndDisconnects() throws Exception {
        D11MqttModuleImpl mqtt = module();
        String clientId = "session-" + port;
        mqtt.createMqtt(clientId, "127.0.0.1", port);
        mqtt.connectMqtt(clientId, options());
        assertSucceeded("connect");
        assertEquals("connected", mqtt.getConnectionStatusMqtt(clientId));

        mqtt.subscribeMqtt("sub-1", clientId, "scores/match-1", 1);
        ReadableMap subscribed = next("subscribe");
        assertTrue(String.valueOf(subscribed), subscribed.getBoolean("success"));
        assertEquals("sub-1", subscribed.getString("eventId"));

        // A separate HiveMQ MQTT 3 client publishes, so the message reaches the module through the
        // broker.
        Mqtt3BlockingClient publisher = MqttClient.builder().useMqttVersion3().identifier("publisher-" + port)
                .serverHost("127.0.0.1").serverPort(port).buildBlocking();
        publisher.connect();
        publisher.publishWith().topic("scores/match-1").payload("goal".getBytes(StandardCharsets.UTF_8)).send();
        ReadableMap message = next("message");
        assertEquals("scores/match-1", message.getString("topic"));
        assertEquals("goal", message.getString("payload"));

        mqtt.unsubscribeMqtt("unsub-1", clientId, "scores/match-1");
        ReadableMap unsubscribed = next("unsubscribe");
        assertTrue(String.valueOf(unsubscribed), unsubscribed.getBoolean("success"));
        assertEquals("unsub-1", unsubscribed.getString("eventId"));
        // Published after the unsubscribe; if it reached the module, a message event would arrive
        // where disconnect is expected or stay in the queue and fail the isEmpty check.
        publisher.publishWith().topic("scores/match-1").payload("late".getBytes(StandardCharsets.UTF_8)).send();
        publisher.disconnect();

        mqtt.disconnectMqtt(clientId);
        assertSucceeded("disconnect");
        assertEquals("disconnected", mqtt.getConnectionStatusMqtt(clientId));
        assertTrue(events.isEmpty());
        mqtt.removeMqtt(clientId);
    }

    @Test
    public void theOptionsCredentialsReachTheBroker() throws Exception {
        HashMap<String, Serializable> options = options();
        options.put("username", "scorer");
        options.put("password", "secret");
        // There is no connect call here: setOptions alone is followed by a connect event, as the
        // next line expects.
        ClientSessionManager.register("auth-" + port, "127.0.0.1", authPort, emitter);
        ClientSessionManager.setOptions("auth-" + port, new ConnectOptions(options));
        assertSucceeded("connect");
        assertEquals("connected", ClientSessionManager.getStatus("auth-" + port));
        // resumeCycle on the connected client is followed by a disconnect event.
        ClientSessionManager.resumeCycle("auth-" + port);
        assertSucceeded("disconnect");

        options.put("password", "wrong");
        ClientSessionManager.register("denied-" + port, "127.0.0.1", authPort, emitter);
        ClientSessionManager.setOptions("denied-" + port, new ConnectOptions(options));
        // Same listener with the wrong password: connect reports failure and the status stays
        // disconnected.
        assertEquals(false, next("connect").getBoolean("success"));
        assertEquals("disconnected", ClientSessionManager.getStatus("denied-" + port));
        ClientSessionManager.disconnect("auth-" + port);
        ClientSessionManager.disconnect("denied-" + port);
    }

    @Test
    public void aRefusedConnectionAndAnUnknownClientReportDisconnected() throws Exception {
        String clientId = "refused-" + port;
        // freePort's socket is closed by the time it returns, so nothing listens on this port and
        // the connection is refused.
        ClientSessionManager.register(clientId, "127.0.0.1", freePort(), emitter);
        ClientSessionManager.setOptions(clientId, new ConnectOptions(options()));
        ReadableMap connect = next("connect");
        assertEquals(false, connect.getBoolean("success"));
        assertTrue(connect.hasKey("error"));
        assertEquals("disconnected", ClientSessionManager.getStatus(clientId));
        // A QoS that MQTT has no level for is refused before anything is sent.
        ClientSessionManager.trackEvent("sub-9", clientId, "scores/match-9", 3);
        ReadableMap subscribe = next("subscribe");
        assertEquals(false, subscribe.getBoolean("success"));
        assertEquals("qos 3", subscribe.getString("error"));
        // A client id that was never registered reports disconnected rather than failing.
        assertEquals("disconnected", ClientSessionManager.getStatus("never-created"));
        ClientSessionManager.disconnect(clientId);

        // A server that takes the connection and never answers leaves the client connecting.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            String pending = "pending-" + port;
            ClientSessionManager.register(pending, "127.0.0.1", silent.getLocalPort(), emitter);
            ClientSessionManager.setOptions(pending, new ConnectOptions(options()));
            // The status is read right after setOptions; with no answer from the server it stays
            // connecting.
            assertEquals("connecting", ClientSessionManager.getStatus(pending));
            ClientSessionManager.disconnect(pending);
        }
    }
}
