/*
 * Exposes an API cache to React Native. A blocking bridge method installs a native JSI binding
 * into the JavaScript runtime. The Kotlin methods read and delete entries in the cache that the
 * service factory provides. The native library is loaded once, when the companion object
 * initializes. The install only succeeds after a JavaScript context exists.
 */
package com.app.dream11.react

import cache.ApiCache
import com.app.dream11.core.factory.ServiceFactory
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = D11ReactApiCacheJSIModuleImpl.NAME)
class D11ReactApiCacheJSIModuleImpl(
    context: ReactApplicationContext
) : ReactContextBaseJavaModule(context) {

    companion object {
        const val NAME = "D11ApiCacheJSIModule"

        /**
         * Any Throwable from loading the library is swallowed, so the class still initializes
         * whether or not the library is present.
         */
        init {
            try {
                System.loadLibrary("d11androidcpp")
            } catch (e: Throwable) {
                // Library loading failed, but continue initialization
            }
        }
    }

    private external fun nativeInstall(jsContext: Long)

    /**
     * Lazy, so the service factory is not touched until a cache method is first called.
     */
    private val apiCache: ApiCache by lazy {
        ServiceFactory.getInstance().device.get().storage.cacheStore().apiCache()
    }

    /**
     * Runs synchronously so JavaScript receives the Boolean directly. It returns false when the
     * context holder is null or holds the pointer 0, and in those cases nativeInstall is never
     * called.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installApiCacheJSIModule(): Boolean {
        val contextHolder = reactApplicationContext.javaScriptContextHolder ?: return false
        if (contextHolder.get() != 0L) {
            nativeInstall(contextHolder.get())
            return true
        }
        return false
    }

    /**
     * Get all key-value pairs from API cache
     */
    fun getAll(): HashMap<String, String> {
        return apiCache.all()
    }

    /**
     * Get all keys from API cache
     */
    fun getAllKeys(): ArrayList<String> {
        return apiCache.allKeys()
    }

    /**
     * Delete cache entries by keys
     */
    fun deleteByKeys(keys: ArrayList<String>): Boolean? {
        return apiCache.deleteByKeys(keys)
    }

    /**
     * Delete all cache entries
     */
    fun deleteAll(): Boolean? {
        return apiCache.deleteAll()
    }

    override fun getName(): String {
        return NAME
    }
}
