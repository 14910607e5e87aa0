/*
 * Checks how ExponentialBackoff answers a disconnect. The disconnect helper builds JDK dynamic
 * proxies for the disconnect context and for the reconnector, runs onDisconnected once, and
 * returns every reconnector call keyed by method name. The test then checks the delay requested
 * after a few attempts and after many, and that a user-caused disconnect requests no reconnect.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientReconnector;
import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ExponentialBackoffTest {

    /** Runs the listener on a disconnect after the given attempts and returns what it asked the reconnector for. */
    private static Map<String, Object> disconnect(MqttDisconnectSource source, int attempts) {
        Map<String, Object> asked = new HashMap<>();
        // The reconnector proxy answers getAttempts with the given count. It records every other
        // call under its method name and returns itself, so chained calls keep reaching it.
        MqttClientReconnector reconnector = (MqttClientReconnector) Proxy.newProxyInstance(
                MqttClientReconnector.class.getClassLoader(), new Class<?>[] {MqttClientReconnector.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getAttempts")) {
                        return attempts;
                    }
                    asked.put(method.getName(), method.getName().equals("delay")
                            ? ((TimeUnit) args[1]).toMillis((Long) args[0]) : args[0]);
                    return proxy;
                });
        MqttClientDisconnectedContext context = (MqttClientDisconnectedContext) Proxy.newProxyInstance(
                MqttClientDisconnectedContext.class.getClassLoader(), new Class<?>[] {MqttClientDisconnectedContext.class},
                (proxy, method, args) -> method.getName().equals("getSource") ? source : reconnector);
        new ExponentialBackoff().onDisconnected(context);
        return asked;
    }

    @Test
    public void reconnectsWithDoublingCappedDelay() {
        Map<String, Object> third = disconnect(MqttDisconnectSource.SERVER, 3);
        assertEquals(true, third.get("reconnect"));
        long delay = (Long) third.get("delay");
        // 8 s ± 25% gives an inclusive window of 6000 to 10000 ms, which leaves room for the
        // listener's random spread.
        assertTrue("8 s ± 25%: " + delay, delay >= 6_000 && delay <= 10_000);

        long capped = (Long) disconnect(MqttDisconnectSource.CLIENT, 30).get("delay");
        // After 30 attempts, the delay must sit within 25% of 120 s.
        assertTrue("120 s ± 25%: " + capped, capped >= 90_000 && capped <= 150_000);

        // reconnect is never called here, so its key is absent and get returns null.
        assertNull(disconnect(MqttDisconnectSource.USER, 0).get("reconnect"));
    }
}
