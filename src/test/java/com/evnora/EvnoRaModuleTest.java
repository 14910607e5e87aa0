/*
 * Drives the events native module through the React Native bridge against a local REST server.
 * Firing an event before the plugin exists is rejected, and two events fired after initialization
 * reach the server together in one batch. A second initialization is refused. Every promise answer
 * is recorded in call order, so the test reads each call's outcome by its index in the list.
 */
package com.evnora;

import static core.PluggerWrapperTest.stopClient;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.PackageList;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.quatelio.QuateLioModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import standin.rest.LocalRestServer;

/** Job 4 as JS drives it: the plugger client starts with the events config, the events plugin is made, fired events go to the server in one batch. */
@RunWith(RobolectricTestRunner.class)
public class EvnoRaModuleTest {
    /**
     * Holds one "method:firstArgument" entry per promise answer. The polling loop reads its size
     * while answers may still be arriving from other threads, so the list is a copy-on-write one.
     */
    private final List<String> answers = new CopyOnWriteArrayList<>();
    /**
     * Every Promise method is handled the same way, by recording its name and its first argument.
     * So resolve(null) becomes "resolve:null", and a reject with a message becomes "reject:" plus
     * that message.
     */
    private final Promise promise = (Promise) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Promise.class}, (p, m, a) -> answers.add(m.getName() + ":" + a[0]));

    @Test
    public void firedEventsAreBatchedToTheServerAndFiringBeforeThePluginRejects() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Stops any client left running before creating modules, so that initializePlugger here is
        // not refused with "already initialized".
        stopClient();
        // Port 0 lets the server pick a free port, which getPort() later reads back to build the
        // base URL.
        try (LocalRestServer server = LocalRestServer.start(0)) {
            ReactApplicationContext react = new ReactApplicationContext(app);
            // The test relies on the package at index 2 creating the plugger module first and the
            // events module second.
            List<NativeModule> modules = new PackageList(null).getPackages().get(2).createNativeModules(react);
            QuateLioModule plugger = (QuateLioModule) modules.get(0);
            EvnoRaModule events = (EvnoRaModule) modules.get(1);

            events.fireEvent(event("Opened"), promise);
            // No plugger client has been started yet, so this first answer must be a reject.
            assertEquals("reject", answers.get(0).split(":")[0]);

            // A batchSize of 2 means the two events fired below fill one batch, so it can be sent
            // without waiting out the 60000 ms interval. The numbers are doubles because JS
            // numbers cross the bridge that way.
            plugger.initializePlugger(JavaOnlyMap.of(
                    "httpConfig", JavaOnlyMap.of("apiBaseUrl", "http://127.0.0.1:" + server.getPort() + "/", "shouldRetry", false),
                    "plugins", JavaOnlyArray.of(JavaOnlyMap.of("name", "EVENTS", "config",
                            JavaOnlyMap.of("batchingConfig", JavaOnlyMap.of("batchSize", 2.0, "batchInterval", 60000.0))))), promise);
            events.getEventsPlugin(promise);
            events.fireEvent(event("Opened"), promise);
            events.fireEvent(event("Tapped"), promise);
            // Waits at most 100 × 100 ms = 10 s for a batch to arrive and for five answers: the
            // early reject plus the four resolves that follow.
            for (int i = 0; i < 100 && (server.getEventBatches().isEmpty() || answers.size() < 5); i++) {
                Thread.sleep(100);
            }
            List<Map<String, Object>> batch = (List<Map<String, Object>>) ((Map<String, Object>) server.getEventBatches().get(0)).get("batch");
            // Each event is handed on in its own coroutine, so the batch holds both in either order.
            assertEquals(Set.of("Opened", "Tapped"), batch.stream().map(e -> e.get("eventName")).collect(Collectors.toSet()));
            assertEquals("home", ((Map<String, Object>) batch.get(0).get("props")).get("screen"));
            // The answers come from initialize, then getEventsPlugin, then the two fires. The two
            // fires resolve with a value whose text is "{}".
            assertEquals(List.of("resolve:null", "resolve:null", "resolve:{}", "resolve:{}"), answers.subList(1, 5));
            // The client is still running, so even an empty config is refused, and that refusal is
            // the sixth answer.
            plugger.initializePlugger(JavaOnlyMap.of(), promise);
            assertEquals("reject:Plugger already initialized!!", answers.get(5));
        } finally {
            // Stops the client so that later tests can initialize it from scratch.
            stopClient();
        }
    }

    /** The event as React Native hands a JS object over (its nested objects as maps and lists). */
    private static JavaOnlyMap event(String name) {
        // The props and destinations are plain Java Map and List values rather than bridge maps,
        // and the module has to accept them in that form.
        return JavaOnlyMap.of("name", name, "props", Map.of("screen", "home"), "destinations", List.of("IN_HOUSE"));
    }
}
