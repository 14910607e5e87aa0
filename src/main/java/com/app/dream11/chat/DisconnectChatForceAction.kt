package com.app.dream11.chat

internal class DisconnectChatForceAction(private val isForce: Boolean, private val feature: SendbirdChatFeature) : () -> Unit {
    override fun invoke() {
        if (isForce) {
            // Forcing skips the queue and the connection count, then resets the count to zero so
            // later releases start fresh.
            feature.disconnectSendbird(true)
            feature.currentConnection = 0
        } else {
            // A connect or disconnect is in progress, so queue this request for later
            if (feature.isConnecting || feature.isDisconnecting) {
                feature.requestQueue.add(0)
                return
            }
            // Connections are counted; only the last release actually disconnects
            feature.currentConnection = when {
                // The count never drops below zero: a release at 0 stays 0 and disconnects.
                feature.currentConnection > 0 -> feature.currentConnection - 1
                else -> 0
            }
            if (feature.currentConnection != 0) {
                feature.performNextQueueOperation()
            } else {
                feature.disconnectSendbird()
                feature.currentConnection = 0
            }
        }
    }
}
