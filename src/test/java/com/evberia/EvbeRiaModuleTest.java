/*
 * Creates the native modules of the app's third React package and drives two of them. The plugger
 * module at index 0 builds the client from a JS-style config through initializePlugger, and the
 * flag module at index 2 provides the sync getters JS calls. The main test runs against a local
 * REST server: fetched flags read back with source SERVER, config defaults with STATIC, and
 * unknown keys with NULL. A refused fetch keeps the flags, and after a restart with the server
 * closed they come from STORAGE. Static module fields and the client outlive a test, so finally
 * blocks reset them.
 */
package com.evberia;

import static core.PluggerWrapperTest.stopClient;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.dream.sports.pluggermodule.playground.Plugins;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import plugger.FeatureFlagCallback;
import plugger.FeatureFlagPlugin;
import standin.rest.LocalRestServer;

/**
 * Feature flags as JS reads them: the plugin made from the config JS gave the plugger client fetches its flags from
 * the server at start, stores them, and reads them back with their source; a failed fetch keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class EvbeRiaModuleTest {
    private final List<String> answers = new CopyOnWriteArrayList<>();
    /**
     * A dynamic proxy implements React's Promise by recording the name of each method called on
     * it, so a resolve can be told from a reject.
     */
    private final Promise promise = (Promise) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Promise.class}, (p, m, a) -> answers.add(m.getName()));

    @Test
    public void flagsFetchedAtStartAreReadBackStoredAndKeptWhenAFetchFails() throws Exception {
        // Clears any client an earlier test left running.
        stopClient();
        // Port 0 gives a free port, and the try block closes the server even if an assertion
        // fails.
        try (LocalRestServer server = LocalRestServer.start(0)) {
            int port = server.getPort();
            // The flags are served under transformed_schema, the same key that the config's
            // defaultValues use in initialize.
            server.setFlagConfigs(Map.of("transformed_schema", Map.of("chat_enabled", false, "max_teams", 12)));
            EvbeRiaModule flags = start();
            // No config from JS yet: no plugin, and a read gives "null".
            assertFalse(flags.getFeatureFlagsPluginSync());
            assertEquals("null", flags.getFeatureFlagValueSync("chat_enabled", null));

            // The module's fetch interval (JS's numbers come as doubles, which it doesn't take): every fetch is due.
            EvbeRiaModule.fetchInterval = 0;
            // Cleared so the await below waits for this start's fetch.
            EvbeRiaModule.plugFeatureFlagsInitialized = false;
            initialize(port);
            assertTrue(flags.getFeatureFlagsPluginSync());
            await(() -> EvbeRiaModule.plugFeatureFlagsInitialized);
            // React's JSI module reads the time of that fetch from the plugger's store.
            assertTrue(Long.parseLong((String) new D11ReactJSIModuleImpl(new ReactApplicationContext(ApplicationProvider
                    .getApplicationContext())).getValueFromLocalStorage("plugFeatureFlagLastFetchedTimeStamp", "number", "0")) > 0);
            // The server's false overrides the config default of true; values come back as strings
            // paired with their source.
            assertEquals(Map.of("value", "false", "source", "SERVER"), flags.getFeatureFlagValueWithSourceSync("chat_enabled"));
            assertEquals("12", flags.getFeatureFlagValueSync("max_teams", null));
            // theme appears only in the config defaults, so its source is STATIC.
            assertEquals(Map.of("value", "dark", "source", "STATIC"), flags.getFeatureFlagValueWithSourceSync("theme"));
            // A HashMap is used because Map.of does not accept null values.
            HashMap<String, String> unknown = new HashMap<>();
            unknown.put("value", null);
            unknown.put("source", "NULL");
            assertEquals(unknown, flags.getFeatureFlagValueWithSourceSync("unknown_flag"));
            assertEquals("the caller's default for a flag the cache lacks", "light", flags.getFeatureFlagValueSync("unknown_flag", "light"));

            // The server refuses: the fetch fails with its message and the fetched flags stay.
            server.setFlagConfigs(null);
            // Each callback method adds one entry, so a non-empty list means the fetch has ended.
            List<String> results = new CopyOnWriteArrayList<>();
            FeatureFlagCallback callback = new FeatureFlagCallback() {
                @Override
                public void onFailure(Throwable throwable) {
                    results.add(throwable.getMessage());
                }

                @Override
                public void onSuccess() {
                    results.add("success");
                }
            };
            ((FeatureFlagPlugin) QuateLioModule.getPlugin(Plugins.FEATURE_FLAG)).getFeatureFlags().fetch(callback);
            await(() -> !results.isEmpty());
            // Exactly one failure, with the message no feature flags, and no success call.
            assertEquals(List.of("no feature flags"), results);
            // The failed fetch leaves in place the values the first fetch cached.
            assertEquals(Map.of("value", "false", "source", "SERVER"), flags.getFeatureFlagValueWithSourceSync("chat_enabled"));

            // The next start, with the server gone: the stored flags until a fetch succeeds.
            stopClient();
            // Closed before the next start, so that start's fetch cannot reach it and the values
            // must come from storage.
            server.close();
            flags = start();
            initialize(port);
            assertTrue(flags.getFeatureFlagsPluginSync());
            // The stored server value survives the restart and still wins over the config default
            // of true.
            assertEquals(Map.of("value", "false", "source", "STORAGE"), flags.getFeatureFlagValueWithSourceSync("chat_enabled"));
            assertEquals("12", flags.getFeatureFlagValueSync("max_teams", null));
        } finally {
            // Restored so that the 0 set above does not carry into other tests.
            EvbeRiaModule.fetchInterval = 2L * 60L;
            stopClient();
        }
    }

    @Test
    public void installWithoutTheNativeLibraryReturnsFalse() {
        // The plugger libraries' native parts are not on the JVM: install tells JS so instead of throwing.
        List<NativeModule> modules = new PackageList(null).getPackages().get(2)
                .createNativeModules(new ReactApplicationContext(ApplicationProvider.getApplicationContext()));
        // Modules by index: 2 is the flag module, 0 the plugger module, and 1 and 3 are two
        // others.
        assertFalse(((EvbeRiaModule) modules.get(2)).install());
        assertFalse(((com.evnora.EvnoRaModule) modules.get(1)).install());
        assertFalse(((QuateLioModule) modules.get(0)).install());
        assertFalse(((com.zensavel.ZensaVelModule) modules.get(3)).install());
    }

    @Test
    public void pluginEntriesWithoutAConfigLeaveThePluggerStarting() throws Exception {
        stopClient();
        try {
            start();
            plugger.initializePlugger(JavaOnlyMap.of("plugins", JavaOnlyArray.of(JavaOnlyMap.of("name", "AUTH_CONSUMER"),
                    JavaOnlyMap.of("name", "FEATURE_FLAGS"))), promise);
            // Entries that name a plugin without its config still get a single resolve and no
            // reject.
            assertEquals(List.of("resolve"), answers);
        } finally {
            stopClient();
        }
    }

    /**
     * Also replaces the plugger field, so initialize always targets the modules of the latest
     * start.
     */
    private EvbeRiaModule start() {
        ReactApplicationContext react = new ReactApplicationContext(ApplicationProvider.getApplicationContext());
        List<NativeModule> modules = new PackageList(null).getPackages().get(2).createNativeModules(react);
        plugger = (QuateLioModule) modules.get(0);
        return (EvbeRiaModule) modules.get(2);
    }

    private QuateLioModule plugger;

    private void initialize(int port) {
        // The base URL points at the local server and retries are off, so a refused fetch fails
        // without retrying.
        plugger.initializePlugger(JavaOnlyMap.of(
                "httpConfig", JavaOnlyMap.of("apiBaseUrl", "http://127.0.0.1:" + port, "shouldRetry", false),
                "plugins", JavaOnlyArray.of(JavaOnlyMap.of("name", "FEATURE_FLAGS", "config", JavaOnlyMap.of(
                        "defaultValues", JavaOnlyMap.of("transformed_schema", JavaOnlyMap.of("chat_enabled", true, "theme", "dark")))))), promise);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Waits up to 300 rounds of a looper idle and a 20 ms sleep, about six seconds, before the
        // final check fails the test.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
