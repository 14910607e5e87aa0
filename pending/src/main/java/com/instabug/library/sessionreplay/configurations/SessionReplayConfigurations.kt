/*
 * Holds session replay settings. Values from remote config live in delegates from
 * CoreServiceLocator.corePref, while local switches and mode gates are plain fields that start as
 * true in each instance. handleConfigChange parses a JSON string, writes the two top-level log
 * character limits, then writes the fields of the nested session_replay object. The query methods
 * combine an availability flag from config with a local switch set through setters. Repro features
 * also need reproAvailable and srAvailable, and handle sets their gates and switches from a modes
 * map.
 */
package com.instabug.library.sessionreplay.configurations

import com.instabug.library.core.InstabugCore
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.sessionreplay.SessionReplayPrefs
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage
import org.json.JSONObject

class SessionReplayConfigurations : SessionReplayConfigurationsContract {

    private val srAvailableDelegate = CoreServiceLocator.corePref(SessionReplayPrefs.srAvailablePref)
    private var srAvailable by srAvailableDelegate

    private val srSyncIntervalDelegate = CoreServiceLocator.corePref(SessionReplayPrefs.srSyncIntervalPref)
    override var srSyncInterval by srSyncIntervalDelegate
        private set

    private val networkLogsAvailableDelegate = CoreServiceLocator.corePref(SessionReplayPrefs.networkLogsAvailablePref)
    private var networkLogsAvailable by networkLogsAvailableDelegate

    private val networkLogLimitDelegate = CoreServiceLocator.corePref(SessionReplayPrefs.networkLogLimitPref)
    var networkLogLimit by networkLogLimitDelegate
        private set

    private val ibgLogsAvailableDelegate = CoreServiceLocator.corePref(SessionReplayPrefs.ibgLogsAvailablePref)
    override var ibgLogsAvailable by ibgLogsAvailableDelegate
        private set

    private val ibgLogsLimitDelegate = CoreServiceLocator.corePref(SessionReplayPrefs.ibgLogsLimitPref)
    var ibgLogsLimit by ibgLogsLimitDelegate
        private set

    private val userStepsAvailableDelegate = CoreServiceLocator.corePref(SessionReplayPrefs.userStepsAvailablePref)

    private var userStepsAvailable by userStepsAvailableDelegate

    private val screenshotsAvailableDelegate = CoreServiceLocator.corePref(SessionReplayPrefs.screenshotsAvailablePref)
    private var screenshotsAvailable by screenshotsAvailableDelegate

    private val screenshotsCompressionDelegate = CoreServiceLocator.corePref(SessionReplayPrefs.screenshotsCompressionQualityPref)
    override var screenshotsCompressionQuality by screenshotsCompressionDelegate
        private set

    private val maxSdkSizeDelegate = CoreServiceLocator.corePref(SessionReplayPrefs.maxSDKSizePref)
    override var maxSDKSize by maxSdkSizeDelegate
        private set

    private val maxLogsDelegate = CoreServiceLocator.corePref(SessionReplayPrefs.maxLogsPref)
    override var maxLogs by maxLogsDelegate
        private set

    private val samplingRateDelegate = CoreServiceLocator.corePref(SessionReplayPrefs.samplingRatePref)
    override var samplingRate by samplingRateDelegate
        private set

    private val maxSessionSizeDelegate = CoreServiceLocator.corePref(SessionReplayPrefs.maxSessionSizePref)
    override var maxSessionSize by maxSessionSizeDelegate
        private set

    private val maxScreenshotsSizeDelegate = CoreServiceLocator.corePref(SessionReplayPrefs.maxScreenshotsSizePerSessionPref)
    override var maxScreenshotsSizePerSession by maxScreenshotsSizeDelegate
        private set

    private val lastSyncTimeDelegate = CoreServiceLocator.corePref(SessionReplayPrefs.lastSyncTimePref)

    /**
     * lastSyncTime, isMonitoringAvailable and dependOnSessionV3 can be set from outside;
     * handleConfigChange rewrites only the last two.
     */
    override var lastSyncTime by lastSyncTimeDelegate

    private val monitoringAvailableDelegate = CoreServiceLocator.corePref(SessionReplayPrefs.monitoringAvailablePref)
    override var isMonitoringAvailable by monitoringAvailableDelegate

    private val dependOnSessionV3Delegate = CoreServiceLocator.corePref(SessionReplayPrefs.dependOnSessionV3Pref)
    override var dependOnSessionV3 by dependOnSessionV3Delegate

    private val internalSessionLinkPrefixDelegate = CoreServiceLocator.corePref(SessionReplayPrefs.internalSessionLinkPrefixPref)

    private var internalSessionLinkPrefix by internalSessionLinkPrefixDelegate

    /**
     * The local switches live only in memory: each new instance starts with every feature switched
     * on, and setters change them without touching the stored config values.
     */
    private var reproAvailable = true

    private var networkLogsEnabled = true

    private var ibgLogsEnabled = true

    private var userStepsEnabled = true

    /**
     * The gates keep the level set by handle. The repro enabled flags start from that same value,
     * but setters can override them later, and isReproStepsEnabled and isReproScreenshotsEnabled
     * read only the enabled flags.
     */
    private var reproScreenshotsGate = true
    private var reproStepsGate = true

    private var reproStepsEnabled = true
    private var reproScreenshotsEnabled = true


    /**
     * A malformed string makes JSONObject throw before anything is written. The error is reported
     * and logged, not rethrown, so the stored values stay as they were.
     */
    override fun handleConfigChange(newConfig: String) {
        runCatching {
            parseSessionReplay(parseLimits(JSONObject(newConfig)))
        }.onFailure { e ->
            val errorMsg = "Something Went Wrong While Handling Session Replay Configurations Change".constructErrorMessage(e)
            InstabugCore.reportError(e, errorMsg)
            InstabugSDKLogger.e("IBG-Core", errorMsg, e)
        }

    }

    // the stored default "broken_link" means no usable prefix
    override fun getSessionLinkPrefix() = with(internalSessionLinkPrefix) {
        if (this == "broken_link") null else this
    }



    /**
     * The limits come from the top level, not from session_replay, so they update even when that
     * object is absent. A missing key falls back to 10240 network-log or 500 Instabug-log
     * characters.
     */
    private fun parseLimits(config: JSONObject) = config.also { json ->
        networkLogLimit = json.optInt("network_log_char_limit", 10240)
        ibgLogsLimit = json.optInt("instabug_log_char_limit", 500)
    }


    /**
     * If session_replay is missing, optJSONObject returns null and none of these values change. If
     * it is present, each missing key writes its default, so an empty object turns session replay
     * off (enabled defaults to false) and resets everything else.
     */
    private fun parseSessionReplay(config: JSONObject) = config.optJSONObject("session_replay")?.apply {
        srAvailable = optBoolean("enabled", false)
        srSyncInterval = optInt("sync_interval_min", 360)
        networkLogsAvailable = optBoolean("network", true)
        userStepsAvailable = optBoolean("user_steps", true)
        screenshotsAvailable = optBoolean("screenshots", true)
        screenshotsCompressionQuality = optDouble("screenshots_compression", 0.25).toFloat()
        ibgLogsAvailable = optBoolean("instabug_log", true)
        maxSDKSize = optDouble("max_sdk_mb", 50.0).toFloat()
        maxLogs = optInt("max_logs", 500)
        samplingRate = optInt("sampling_rate", 30)
        maxSessionSize = optDouble("max_session_mb", 15.0).toFloat()
        maxScreenshotsSizePerSession = optDouble("max_session_screenshots_mb", 2.0).toFloat()
        dependOnSessionV3 = optBoolean("depend_sync_v3", true)
        isMonitoringAvailable = optBoolean("monitoring_metadata_enabled", true)
        // A missing url stores broken_link, which getSessionLinkPrefix then maps to null.
        internalSessionLinkPrefix = optString("url", "broken_link")
    }

    override fun isUserStepsAvailable() = userStepsAvailable

    override fun isScreenshotsAvailable() = screenshotsAvailable

    override fun isSrAvailable() = srAvailable

    override fun isNetworkLogsAvailable() = networkLogsAvailable

    // key 4 holds a level: above 0 turns on repro steps, above 1 also repro screenshots
    override fun handle(modesMap: Map<*, *>) {
        (modesMap[4] as Int?)?.let {
            reproStepsGate = it > 0
            reproStepsEnabled = reproStepsGate
            reproScreenshotsGate = it > 1
            reproScreenshotsEnabled = reproScreenshotsGate
        }
    }


    /**
     * E.g. handle level 2 with enabled false in session_replay still yields false, because
     * srAvailable is false.
     */
    override fun isReproStepsEnabled() = reproStepsEnabled && isReproAvailable()

    /**
     * Screenshots also need the config screenshots flag on top of repro availability.
     */
    override fun isReproScreenshotsEnabled() = reproScreenshotsEnabled && isReproAvailable() && isScreenshotsAvailable()


    override fun getReproProxyAuthId() = 3

    override fun setReproScreenshotsEnabled(enabled: Boolean) {
        reproScreenshotsEnabled = enabled
    }

    override fun setReproStepsEnabled(enabled: Boolean) {
        reproStepsEnabled = enabled
    }

    override fun isReproAvailable() = reproAvailable && isSrAvailable()

    override fun isNetworkLogsEnabled() = networkLogsEnabled

    override fun isIbgLogsEnabled() = ibgLogsEnabled

    override fun isUserStepsEnabled() = userStepsEnabled

    override fun isReproStepsGate() = reproStepsGate

    override fun isReproScreenshotsGate() = reproScreenshotsGate

    override fun setReproAvailable(available: Boolean) {
        reproAvailable = available
    }

    override fun setNetworkLogsEnabled(enabled: Boolean) {
        networkLogsEnabled = enabled
    }

    override fun setIbgLogsEnabled(enabled: Boolean) {
        ibgLogsEnabled = enabled
    }

    override fun setUserStepsEnabled(enabled: Boolean) {
        userStepsEnabled = enabled
    }

    /**
     * These two set only the gates; the enabled flags keep their values.
     */
    fun setReproStepsGate(enabled: Boolean) {
        reproStepsGate = enabled
    }

    fun setReproScreenshotsGate(enabled: Boolean) {
        reproScreenshotsGate = enabled
    }

    /**
     * Each AvailableAndEnabled check needs the config flag and the local switch. The switches
     * default to true, so until a setter runs, the config flag decides.
     */
    override fun isNetworkLogsAvailableAndEnabled() = isNetworkLogsAvailable() && isNetworkLogsEnabled()

    override fun isIbgLogsAvailableAndEnabled() = ibgLogsAvailable && isIbgLogsEnabled()

    override fun isUserStepsAvailableAndEnabled() = isUserStepsAvailable() && isUserStepsEnabled()

    /**
     * Unknown log types get Int.MAX_VALUE, so they have no practical limit. E.g. NETWORK_LOG
     * returns 10240 unless config has set another value.
     */
    override fun getLogLimit(logType: String) = when (logType) {
        "IBG_LOG" -> ibgLogsLimit
        "NETWORK_LOG" -> networkLogLimit
        else -> Int.MAX_VALUE
    }
}
