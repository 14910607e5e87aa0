/*
 * Supplies the fatal hangs module's collaborators from one shared object, so callers ask here
 * instead of building them. Settings and threshold configuration are built lazily once and kept
 * for the life of the object. The syncer and the cache go through a weak map under a lock, so
 * callers share one instance while any caller still holds it. Other getters hand back platform or
 * commons singletons, or build a fresh object on each call.
 */
package com.instabug.fatalhangs.di

import android.content.Context
import callback.HangCallback
import com.instabug.commons.configurations.CommonsConfigurations
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.session.SessionLinker
import com.instabug.fatalhangs.FatalHangsThread
import com.instabug.fatalhangs.cache.FatalHangsCache
import com.instabug.fatalhangs.cache.FatalHangsCacheImpl
import com.instabug.fatalhangs.configuration.FatalHangsConfiguration
import com.instabug.fatalhangs.configuration.FatalHangsSettings
import com.instabug.fatalhangs.configuration.ThresholdConfiguration
import com.instabug.fatalhangs.sync.FatalHangsSyncWorker
import com.instabug.fatalhangs.sync.FatalHangsSyncer
import com.instabug.library.Instabug
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.visualusersteps.ReproConfigurationsProvider
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadPoolExecutor

// Service locator for the fatal hangs module; some instances are cached weakly, keyed by class name.
internal object FatalHangsLocator {
    /**
     * Holds values only weakly, so a cached instance can be collected once no caller references
     * it, and the next lookup then builds a new one. The map itself is not thread-safe, so lookups
     * and puts happen only inside the synchronized getters below.
     */
    private val weakCache: MutableMap<String, WeakReference<Any>> = mutableMapOf()

    private fun putCache(key: String, value: Any) {
        weakCache.put(key, WeakReference(value))
    }

    /**
     * Returns null both for a missing key and for a collected referent, so callers treat both as a
     * miss.
     */
    private fun getCached(key: String): Any? = weakCache[key]?.get()


    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build a single
     * instance.
     */
    private val commonsConfigLazy = lazy {
        FatalHangsSettings()
    }
    private val fatalHangsConfigLazy = lazy {
        ThresholdConfiguration()
    }

    fun getCommonsConfigurations(): CommonsConfigurations {
        return commonsConfigLazy.value
    }

    fun getFatalHangsConfiguration(): FatalHangsConfiguration {
        return fatalHangsConfigLazy.value
    }

    fun getSynchronizer(): FatalHangsSyncer {
        synchronized(this) {
            // Keyed by the interface type rather than the implementation, so a lookup finds the
            // instance whatever class created it.
            val key = FatalHangsSyncer::class.toString()
            return (getCached(key) ?: FatalHangsSyncWorker().also {
                putCache(key, it)
            }) as FatalHangsSyncer
        }
    }

    fun getExecutor(): ThreadPoolExecutor =
        PoolProvider.getInstance().getIOExecutor()

    /**
     * Not cached: each call returns a new manager.
     */
    fun createNetworkManager() = NetworkManager()

    fun getReproConfigurationsProvider(): ReproConfigurationsProvider =
        CommonsLocator.getConfigurationsProvider()

    fun getReproScreenshotsCacheDir(): SpansCacheDirectory =
        CommonsLocator.getReproScreenshotsCacheDir()

    fun getSessionLinker(): SessionLinker =
        CommonsLocator.getSessionLinker()

    fun getInternalTrackingDelegate(): InstabugInternalTrackingDelegate {
        return InstabugInternalTrackingDelegate.getInstance()
    }
    fun getApplicationContext(): Context? = Instabug.getApplicationContext()
    /**
     * The thread is only constructed here, not started.
     */
    fun createThread(callback: HangCallback): Thread = FatalHangsThread(callback)
    fun createFile(path: String) = File(path)

    fun getCache(): FatalHangsCache {
        synchronized(this) {
            val key = FatalHangsCache::class.toString()
            return (getCached(key) ?: FatalHangsCacheImpl().also {
                putCache(key, it)
            }) as FatalHangsCache
        }
    }

    fun getThreshold() = 100
}
