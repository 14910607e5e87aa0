package fonts

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

/** A property of the chat events: its name and value. */
open class EventProperty(val name: String, val value: Any?)

class ScreenNameProperty(screenName: String) : EventProperty("screenName", screenName)

class ScreenProperty(screen: String) : EventProperty("screen", screen)

class SourceProperty(source: String) : EventProperty("source", source)

class GroupCountProperty(count: Int) : EventProperty("groupCount", count)

/** A chat event with its properties; a property left null is left out. */
open class ChatSessionEvent(name: String, vararg properties: EventProperty?) : NewEvents(name, EventCategory.`$UNKNOWN`) {
    init {
        properties.forEach { it?.let { addProperty(it.name, it.value as java.io.Serializable?) } }
    }
}

class SendbirdConnectedEvent(screenName: ScreenNameProperty) : ChatSessionEvent("ChatConnected", screenName)

class SendbirdDisconnectedEvent(isUserLoggedOutFromApp: Boolean) :
    ChatSessionEvent("ChatDisconnected", EventProperty("isLogout", isUserLoggedOutFromApp))

class ChatListLoadedEvent(groupCount: GroupCountProperty, screen: ScreenProperty, source: SourceProperty) :
    ChatSessionEvent("ChatListLoaded", groupCount, screen, source)
