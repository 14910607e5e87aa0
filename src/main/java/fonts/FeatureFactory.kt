package fonts

import java.util.UUID

/**
 * The app's feature settings: the id of this app session, and how long to wait between token
 * requests.
 */
class FeatureFactory private constructor() {
    private val config = Config()

    fun getConfig(): Config = config

    class Config {
        private val sessionId = UUID.randomUUID().toString()

        fun getSessionId(): String = sessionId

        fun getTokenReqCoolOffPeriodInMillis(): Long = 0L
    }

    companion object {
        private val instance = FeatureFactory()

        @JvmStatic
        fun getInstance(): FeatureFactory = instance
    }
}
