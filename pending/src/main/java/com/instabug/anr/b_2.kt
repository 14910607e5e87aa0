package com.instabug.anr

import android.content.Context
import android.os.Build
import com.instabug.commons.h
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.util.threading.PoolProvider

internal class b_2 : h, a {

    /**
     * Lazy, so both configurations are fetched on first use rather than at construction.
     */
    private val c: Lazy<com.instabug.commons.configurations.d> = lazy { com.instabug.anr.di.a.a_8.a() }
    private val d: Lazy<com.instabug.anr.configuration.b_2> = lazy { com.instabug.anr.di.a.b() }

    private var b_5: Context? = null
    private var a_8: c? = null

    override fun a(context: Context) {
        if (d()) return
        PoolProvider.postIOTask { o() } // upload cached ANRs if enabled
    }

    override fun b(context: Context) {
        this.b_5 = context
        f().a()
    }

    override fun c() {
        if (d()) return
        // Interrupting and clearing lets [e] allow a fresh thread on the next start.
        a_8?.interrupt()
        a_8 = null
    }

    override fun b() {
        if (d()) return
        l()
    }

    override fun a() {
        if (d()) return
        // Only drops the reference; the thread is not interrupted here.
        this.a_8 = null
    }

    /**
     * True on API 30+ when the ANR configuration's [com.instabug.anr.configuration.b_2.a] check holds;
     * the lifecycle callbacks then do nothing
     */
    private fun d() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && g().a()

    /**
     * True when no ANR thread is running, [j] holds and at least one activity is started
     */
    private fun e(): Boolean = a_8 == null && j() && i()

    private fun f(): com.instabug.commons.configurations.d = c.value

    private fun g(): com.instabug.anr.configuration.b_2 = d.value

    /**
     * Stops the ANR thread, or starts it if needed when [d] is false and [j] holds
     */
    private fun h() {
        // Re-evaluated after each features update, so a disabled configuration stops a running
        // thread.
        if (d() || !j()) {
            a_8?.interrupt()
            a_8 = null
        } else {
            l()
        }
    }

    private fun i(): Boolean = InstabugCore.getStartedActivitiesCount() > 0

    private fun j(): Boolean = g().c()

    private fun k() {
        // If Instabug is disabled, a_8 stays null and a later [l] can retry.
        if (Instabug.isEnabled()) {
            a_8 = com.instabug.anr.c(
                this,
                com.instabug.anr.model.a.b_2(),
                com.instabug.anr.d(),
            ).also { it.start() }
        }
    }

    /**
     * Start anr thread if [e] returns true
     */
    private fun l() {
        if (e()) k()
    }


    /**
     * Called when [IBGSdkCoreEvent.NetworkActivated] is received
     */
    private fun m() {
        if (g().c()) {
            PoolProvider.postIOTask {
                // Runs whenever [j] holds, before the cache is checked.
                com.instabug.crash.utils.a.a()
                if (com.instabug.anr.cache.a.b() > 0) com.instabug.anr.network.b_2.a().start()
            }
        }
    }

    /**
     * Starts the ANR upload if [j] holds and the cache isn't empty
     */
    private fun o() {
        if (j() && com.instabug.anr.cache.a.b() > 0) com.instabug.anr.network.b_2.a().start()
    }


    override fun a(sdkCoreEvent: IBGSdkCoreEvent) {
        when (sdkCoreEvent) {
            IBGSdkCoreEvent.NetworkActivated -> m()
            is IBGSdkCoreEvent.FeaturesFetched -> a(sdkCoreEvent.response)
            is IBGSdkCoreEvent.Features -> h()
            else -> return
        }
    }

    /**
     * Passes the features response received from [IBGSdkCoreEvent.FeaturesFetched] to the configurations,
     * then resets the ANR thread state
     */
    private fun a(featuresResponse: String) {
        PoolProvider.postIOTask {
            // Configuration is updated before [h] on the same IO task, so [h] sees the new values.
            f().a(featuresResponse)
            h()
        }
    }

    override fun a(anr: com.instabug.anr.model.a) {
        // Update the ANR's state, cache it and start the upload
        anr.a(1)
        com.instabug.anr.cache.a.a(anr)
        // Unlike [o], starts the upload without checking [j] or the cache count.
        com.instabug.anr.network.b_2.a().start()
    }


}
