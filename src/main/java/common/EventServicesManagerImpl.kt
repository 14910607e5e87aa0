package common

import android.app.Application

/**
 * The EventServicesManager of the app. The device is asked for only when the services start.
 */
class EventServicesManagerImpl(
    private val app: Application,
    private val uiListener: UiListener,
    private val device: () -> DeviceInfo,
    private val appService: AppService,
    private val httpClient: HttpClient
) : EventServicesManager {
    @Volatile
    private var started = false

    override fun start() {
        if (!started) {
            device()
            started = true
        }
    }

    /**
     * Referral links are made by the attribution SDK (AppsFlyer), which is not in the build: the
     * link can't be made and the provider reports that.
     */
    override fun getReferralSource(referralCode: String): SourceProvider = object : SourceProvider {
        override fun fetch(success: (String) -> Unit, error: (Throwable) -> Unit) {
            error(UnsupportedOperationException("No referral link service"))
        }
    }
}
