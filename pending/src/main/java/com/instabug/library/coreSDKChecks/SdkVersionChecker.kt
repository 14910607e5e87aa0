/*
 * Runs three startup checks that share one settings manager. Each store is built lazily on its
 * first use, so constructing the checker creates none of them.
 */
package com.instabug.library.coreSDKChecks

import com.instabug.library.settings.SettingsManager

class SdkVersionChecker(
    private val settingsManager: SettingsManager = SettingsManager.getInstance(),
) {
    private val syncStoreLazy: Lazy<SyncStore> = lazy {
        SyncStore(
            settingsManager,
        )
    }

    private val syncStore: SyncStore by syncStoreLazy

    private val sdkVersionStoreLazy: Lazy<SdkVersionStore> = lazy {
        SdkVersionStore(
            settingsManager,
        )
    }

    private val sdkVersionStore: SdkVersionStore by sdkVersionStoreLazy

    private val logRepositoryLazy: Lazy<LogRepository> = lazy {
        LogRepository(
            settingsManager,
        )
    }

    private val logRepository: LogRepository by logRepositoryLazy

    /**
     * The checks always run in the same order: log repository first, then the API level check,
     * then the sync check with the version string.
     */
    fun checkSdkVersion(
        apiVersion: Int,
        sdkVersion: String,
    ) {
        logRepository.check()
        sdkVersionStore.check(apiVersion)
        syncStore.check(sdkVersion)
    }
}
