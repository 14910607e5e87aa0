/*
 * Hands out network logging objects: one repository shared by all callers and a new OkHttp event
 * listener on every request.
 */
package com.instabug.library.di

import com.instabug.apm.di.InterceptorsServiceLocator
import com.instabug.library.apm_network_log_repository.NetworkLogRepository
import com.instabug.library.apm_network_log_repository.NetworkLogRepositoryImpl
import com.instabug.library.apm_okhttp_event_listener.OkHttpEventListener
import com.instabug.library.apm_okhttp_event_listener.OkHttpEventListenerImpl
import com.instabug.library.apm_okhttp_event_listener.OkHttpEventReporter

/**
 * Holds the instances related to apm network logging dependencies.
 *
 * The network log repository is created once, on first use, under the apm service locator lock.
 */

object NetworkLoggingDependencies {
    /**
     * Volatile lets threads on the lock-free fast path see a repository that was written inside
     * the lock.
     */
    @Volatile
    private var cachedLogRepository: NetworkLogRepository? = null

    @JvmStatic
    fun getNetworkLogRepository(): NetworkLogRepository {
        // The second null check inside the lock means two threads that both saw null still build
        // only one repository.
        return cachedLogRepository ?: synchronized(InterceptorsServiceLocator.apmServiceLocatorLock) {
            cachedLogRepository ?: NetworkLogRepositoryImpl(
                InterceptorsServiceLocator::okHttpSanitizer,
            ).also {
                cachedLogRepository = it
            }
        }
    }

    /**
     * Each listener gets its own new reporter but uses the shared cached repository.
     */
    @JvmStatic
    fun getOkHttpEventListener(): OkHttpEventListener =
        OkHttpEventListenerImpl(
            InterceptorsServiceLocator::postNetworkLoggingTask,
            OkHttpEventReporter(),
            getNetworkLogRepository(),
        )
}
