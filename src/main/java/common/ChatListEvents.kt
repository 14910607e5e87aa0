/*
 * Each property class pairs a fixed key with a value, and each event class pairs a fixed event
 * name with its properties, both through the fonts base classes. The two AppStateManager
 * extensions build their event on the spot and pass it straight to trackEvent.
 */
package common

import fonts.ChatSessionEvent
import fonts.EventProperty
import o.AppStateManager

// The chat list's analytics events, written from their calls (ChatListPresenter), like fonts/ChatSessionEvents.kt.
typealias ScreenProperty = fonts.ScreenProperty

class CountProperty(count: Int) : EventProperty("count", count)

class HttpCodeProperty(httpCode: Int) : EventProperty("httpCode", httpCode)

/**
 * A null message is sent as an empty string, so the property always carries text.
 */
class ErrorMessageProperty(message: String?) : EventProperty("errorMessage", message ?: "")

class WidgetNameProperty(widgetName: String) : EventProperty("widgetName", widgetName)

class ChatFabClickedEvent(count: CountProperty, screen: ScreenProperty) : ChatSessionEvent("ChatFabClicked", count, screen)

class ChatListLoadErrorEvent(httpCode: HttpCodeProperty, errorMessage: ErrorMessageProperty, screen: ScreenProperty) :
    ChatSessionEvent("ChatListLoadError", httpCode, errorMessage, screen)

class WidgetClickedEvent(screen: ScreenProperty, widgetName: WidgetNameProperty) :
    ChatSessionEvent("WidgetClicked", screen, widgetName)

/**
 * Unlike the classes above, these extensions build their properties inline, so the keys source,
 * groupSize and participantCount appear only here.
 */
fun AppStateManager.trackGroupCreationInitiated(source: String, groupSize: Int, participantCount: Int) =
    trackEvent(ChatSessionEvent("GroupCreationInitiated", EventProperty("source", source),
        EventProperty("groupSize", groupSize), EventProperty("participantCount", participantCount)))

fun AppStateManager.trackStartDmInitiated(source: String, groupSize: Int) =
    trackEvent(ChatSessionEvent("StartDmInitiated", EventProperty("source", source), EventProperty("groupSize", groupSize)))
