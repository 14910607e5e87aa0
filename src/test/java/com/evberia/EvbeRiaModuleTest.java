package com.evberia;

import static core.PluggerWrapperTest.stopClient;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Feature flags as JS reads them: the plugin is made from the config JS gave the plugger client, flags read back with their source. */
@RunWith(RobolectricTestRunner.class)
public class EvbeRiaModuleTest {
    private final List<String> answers = new CopyOnWriteArrayList<>();
    private final Promise promise = (Promise) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Promise.class}, (p, m, a) -> answers.add(m.getName()));

    @Test
    public void thePluginMadeFromJsConfigGivesItsFlagsAndAFailedFetchRejects() throws Exception {
        stopClient();
        try {
            ReactApplicationContext react = new ReactApplicationContext(ApplicationProvider.getApplicationContext());
            List<NativeModule> modules = new PackageList(null).getPackages().get(2).createNativeModules(react);
            QuateLioModule plugger = (QuateLioModule) modules.get(0);
            EvbeRiaModule flags = (EvbeRiaModule) modules.get(2);
            // No config from JS yet: no plugin, and a read gives "null".
            assertFalse(flags.getFeatureFlagsPluginSync());
            assertEquals("null", flags.getFeatureFlagValueSync("chat_enabled", null));

            plugger.initializePlugger(JavaOnlyMap.of("plugins", JavaOnlyArray.of(JavaOnlyMap.of("name", "FEATURE_FLAGS", "config",
                    JavaOnlyMap.of("defaultValues", JavaOnlyMap.of("transformed_schema", JavaOnlyMap.of("chat_enabled", true)))))), promise);
            assertTrue(flags.getFeatureFlagsPluginSync());
            assertEquals("true", flags.getFeatureFlagValueSync("chat_enabled", null));
            assertEquals(Map.of("value", "true", "source", "STATIC"), flags.getFeatureFlagValueWithSourceSync("chat_enabled"));
            HashMap<String, String> unknown = new HashMap<>();
            unknown.put("value", null);
            unknown.put("source", "NULL");
            assertEquals(unknown, flags.getFeatureFlagValueWithSourceSync("max_teams"));
            // The flag engine is not here: a fetch fails and JS's promise is rejected.
            flags.fetchFeatureFlags(promise);
            assertEquals(List.of("resolve", "reject"), answers);
        } finally {
            stopClient();
        }
    }
}
