package shared

import com.app.dream11.core.factory.ServiceFactory
import java.net.URI

/**
 * The deep-linking feature as React's native module uses it: the automation settings a test run sends (device id,
 * fresh flags) and the game a link points at.
 */
class DeepLinkingFeature {
    private var fetchLatestFlagValues = false
    private var mockDrsExperiments = false

    /** The device id the flags are fetched for; an empty id is not stored. */
    fun setDeviceId(deviceId: String) {
        if (deviceId.isNotEmpty()) {
            ServiceFactory.getInstance().device.get().storage.preferences.putString("deviceId", deviceId)
        }
    }

    fun setFetchLatestFlagValues(fetch: Boolean) {
        fetchLatestFlagValues = fetch
    }

    fun setMockDrsExperiments(mock: Boolean) {
        mockDrsExperiments = mock
    }

    /** Fetches the flags afresh for the device (or drops them when not asked), then the experiments when mocked. */
    fun applyAutomationFlags() {
        if (fetchLatestFlagValues) {
            app.FeatureFlags.loadFeatures(ServiceFactory.getInstance().getDeviceInfo().getDeviceId())
        } else {
            app.FeatureFlags.clear()
        }
        if (mockDrsExperiments) {
            ServiceFactory.getInstance().experimentServices.get().getExperimentService().fetchExperiments()
        }
    }

    /**
     * The game id (wlsId) of the link: the game named by its first or second path segment, else the active game's,
     * else "1".
     */
    fun getGameId(uri: URI): String {
        val segments = (uri.path ?: "").split("/")
        val gameId = segments.getOrNull(1)?.let { wlsIdOf(it) } ?: segments.getOrNull(2)?.let { wlsIdOf(it) }
            ?: activeGame().getWlsId()
        return if (gameId.isNullOrEmpty()) "1" else gameId
    }

    /** The slug of the game with this id; empty for an unknown or empty id. */
    fun getSlug(gameId: String): String =
        games().firstOrNull { gameId.isNotEmpty() && it.getWlsId() == gameId }?.getWLSSlug() ?: ""

    fun mapWlsSlugToGameId(sport: String): String? = games().firstOrNull { it.wlsSlug == sport }?.getWlsId()

    fun getDefaultGameIdToLandOn(): String? = activeGame().getWlsId()

    private fun wlsIdOf(code: String) = games().firstOrNull { it.getWlsId() == code }?.getWlsId()

    private fun games() = ServiceFactory.getInstance().gameConfigService.get().getGameConfigs()

    private fun activeGame() = ServiceFactory.getInstance().gameConfigService.get().getActiveGameConfig()
}
