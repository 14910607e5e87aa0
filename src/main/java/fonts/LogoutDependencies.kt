package fonts

import com.sendbird.android.SendbirdChat

/** What a logout ends: the chat connection, and the app's session store. */
class LogoutDependencies {
    fun getChatSdk(): ChatSdk = ChatSdk

    fun getAppComponent(): AppComponent = AppComponent.getInstance()

    object ChatSdk {
        fun logout() {
            SendbirdChat.disconnect(null)
        }
    }
}
