/*
 * Reports a chat-disconnect analytics event through the feature, tagged with the screen where it
 * happened.
 */
package com.app.dream11.chat

import shared.SendbirdDisconnectedEvent
import shared.SendbirdDisconnectedEventData

internal class SendbirdDisconnectedEventAction(private val isFromLogout: Boolean, private val feature: SendbirdChatFeature) : () -> Unit {
    override fun invoke() {
        // Logout disconnects use a fixed label instead of asking the platform for the screen.
        val screenName: String = if (isFromLogout) {
            "app_logout_event"
        } else {
            feature.platformServices.getScreenName()
        }

        feature
            .trackEvent(SendbirdDisconnectedEvent(SendbirdDisconnectedEventData(screenName)))
    }
}
