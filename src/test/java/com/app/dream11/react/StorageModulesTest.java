/*
 * Tests the storage and API-cache modules built through ModuleContexts on a React context made for
 * each test. Storage values are written as strings with a type name and read back with a default
 * for that type; a type it does not handle or a value it cannot parse yields the default. Both
 * modules report false from install while no JS runtime is attached. The cache test puts entries
 * into the api_cache preferences of the device storage's cache store, then lists and deletes them
 * through the module.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The storage and API-cache modules as JS gets them from the registered package. */
@RunWith(RobolectricTestRunner.class)
public class StorageModulesTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * JUnit builds a new instance for each test, so each test gets its own context.
     */
    private final ReactApplicationContext context = new ReactApplicationContext(app);

    private List<NativeModule> modules() throws Exception {
        return ModuleContexts.modules(app, context,
                List.of(D11ReactStorageJSIModuleImpl.class, D11ReactApiCacheJSIModuleImpl.class));
    }

    @Test
    public void storageKeepsTypedValuesAndInstallNeedsTheNativeLibrary() throws Exception {
        D11ReactStorageJSIModuleImpl storage = (D11ReactStorageJSIModuleImpl) modules().get(0);
        assertEquals("D11StorageJSIModule", storage.getName());
        // 3000000000 and its negative lie outside int's range of about ±2.1 billion, yet both come
        // back as written.
        storage.setValue("big", "number", "3000000000");
        storage.setValue("below", "number", "-3000000000");
        storage.setValue("small", "number", "42");
        storage.setValue("bad", "number", "x1");
        storage.setValue("on", "boolean", "true");
        assertEquals("3000000000", storage.getValue("big", "number", "0"));
        assertEquals("-3000000000", storage.getValue("below", "number", "0"));
        assertEquals("42", storage.getValue("small", "number", "0"));
        // "x1" is no number, so reading it gives the default passed, "abc".
        assertEquals("abc", storage.getValue("bad", "number", "abc"));
        // A boolean comes back as a Boolean, not as the string stored.
        assertEquals(true, storage.getValue("on", "boolean", "false"));
        // The key exists, but for the type "date" the default "d" is returned.
        assertEquals("d", storage.getValue("on", "date", "d"));
        storage.removeKey("on");
        // After removal the default "false" comes back, as a Boolean.
        assertEquals(false, storage.getValue("on", "boolean", "false"));
        // No JS runtime: nothing installed. A runtime: the C++ library is not in the project.
        assertFalse(storage.installStorageJSIModule());
        // Attaches a nonzero runtime handle; install then reaches the native call.
        ModuleContexts.attachRuntime(context, 1L);
        assertThrows(UnsatisfiedLinkError.class, storage::installStorageJSIModule);
        storage.removeAll();
        // removeAll cleared "small" too, so its default "0" comes back.
        assertEquals("0", storage.getValue("small", "number", "0"));
    }

    @Test
    public void apiCacheListsAndDeletesEntries() throws Exception {
        D11ReactApiCacheJSIModuleImpl cache = (D11ReactApiCacheJSIModuleImpl) modules().get(1);
        // The entries go where the device storage (made once per process) keeps its API cache.
        java.lang.reflect.Field deviceContext = cache.CacheStore.class.getDeclaredField("context");
        deviceContext.setAccessible(true);
        ((android.content.Context) deviceContext.get(com.app.dream11.core.factory.ServiceFactory.getInstance()
                .getDeviceInfo().getStorage().cacheStore())).getSharedPreferences("api_cache", 0).edit().putString("a", "1").putString("b", "2").commit();
        assertEquals("2", cache.getAll().get("b"));
        // Deleting a key list that includes one not present still returns true, and "a" is
        // removed.
        assertTrue(cache.deleteByKeys(new ArrayList<>(List.of("a", "missing"))));
        assertEquals(List.of("b"), cache.getAllKeys());
        assertTrue(cache.deleteAll());
        assertTrue(cache.getAll().isEmpty());
        // No runtime is attached in this test, so nothing is installed.
        assertFalse(cache.installApiCacheJSIModule());
    }
}
