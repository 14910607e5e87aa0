package common

import fonts.ChatDataStore

/** The app-wide chat data store that automator builds read chat users, channels and messages from. */
object AppGlobals {
    val instance = ChatDataStore()
}

val sendbirdConfig: ChatDataStore
    get() = AppGlobals.instance
