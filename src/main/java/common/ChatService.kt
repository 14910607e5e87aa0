package common

import com.app.dream11.dream11.DreamApplication
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.params.InitParams
import javax.inject.Inject

/**
 * The chat features' service: sets up the chat SDK, then reports success or failure.
 */
class ChatService @Inject constructor() {
    fun connect(success: () -> Unit, failure: () -> Unit) {
        val params = InitParams(CHAT_APP_ID, DreamApplication.getInstance(), false, null, false, null, null, 120, null)
        SendbirdChat.init(params, object : InitResultHandler {
            override fun onMigrationStarted() {}
            override fun onInitFailed(e: SendbirdException) = failure()
            override fun onInitSucceed() = success()
        })
    }

    companion object {
        /** The chat service's application id (the local chat stand-in accepts any). */
        const val CHAT_APP_ID = "APP"
    }
}
