package com.zensavel;

import static core.PluggerWrapperTest.stopClient;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Experiments as JS reads them: the plugin is made from the config JS gave the plugger client, variables read back typed. */
@RunWith(RobolectricTestRunner.class)
public class ZensaVelModuleTest {
    private final List<String> answers = new CopyOnWriteArrayList<>();
    private final Promise promise = (Promise) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Promise.class}, (p, m, a) -> answers.add(m.getName() + ":" + a[0]));

    @Test
    public void thePluginMadeFromJsConfigGivesTheVariablesAndAFailedRefreshRejects() throws Exception {
        stopClient();
        try {
            ReactApplicationContext react = new ReactApplicationContext(ApplicationProvider.getApplicationContext());
            List<NativeModule> modules = new PackageList(null).getPackages().get(2).createNativeModules(react);
            QuateLioModule plugger = (QuateLioModule) modules.get(0);
            ZensaVelModule experiments = (ZensaVelModule) modules.get(3);
            // No plugin yet: a read fails to its fallback.
            assertFalse(experiments.getBooleanFlag("home_banner", "show", true));

            plugger.initializePlugger(JavaOnlyMap.of("plugins", JavaOnlyArray.of(JavaOnlyMap.of("name", "EXPERIMENTS", "config",
                    JavaOnlyMap.of("defaultValues", JavaOnlyMap.of("home_banner", JavaOnlyMap.of("show", true, "title", "Hi", "slots", 3.0)),
                            "shouldFetchOnInit", false)))), promise);
            assertTrue(experiments.getExperimentPluginSync());
            assertTrue(experiments.getBooleanFlag("home_banner", "show", false));
            assertEquals("Hi", experiments.getStringFlag("home_banner", "title", false));
            assertEquals(Long.valueOf(3), experiments.getNumberFlag("home_banner", "slots", false));
            assertNull(experiments.getStringFlag("home_banner", "colour", false));
            // The experiments engine is not here: a refresh fails and JS's promise is rejected.
            experiments.refreshExperiments(promise);
            assertEquals("reject", answers.get(1).split(":")[0]);
        } finally {
            stopClient();
        }
    }
}
