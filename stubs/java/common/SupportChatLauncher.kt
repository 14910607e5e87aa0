package common

import android.util.Log

/**
 * Stands in for the support-chat SDK's launcher (the SDK is not served): the chat window can't
 * open, so a launch is only logged with the host and the source it came from.
 */
object SupportChatLauncher {
    @JvmStatic
    fun launch(
        host: String,
        userName: String?,
        userEmail: String?,
        source: String,
        roundId: String,
        tourId: String,
        contestId: String,
        message: String
    ) {
        Log.i("SupportChatLauncher", "support chat at $host from $source")
    }
}
